// Stand-in for Glide's AppGlideModule: nothing to configure.
package d.b.a.o;

public class a {
}
