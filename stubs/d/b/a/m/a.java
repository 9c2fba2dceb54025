// Stand-in for Glide's DataSource: where a resource came from.
package d.b.a.m;

public enum a {
    LOCAL
}
