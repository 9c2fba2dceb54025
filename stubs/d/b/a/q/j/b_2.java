// Stand-in for Glide's Transition: how a resource is shown (unused here).
package d.b.a.q.j;

public interface b_2 {
}
