// Stand-in for Glide's Target: where a loaded resource goes.
package d.b.a.q.i;

public interface h {
}
