// Stand-in for ExoPlayer's Assertions (c.r.a.a.d.a): argument check.
package c.r.a.a.d;

public class a {

    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
