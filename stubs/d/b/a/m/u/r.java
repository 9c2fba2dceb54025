// Stand-in for Glide's GlideException: a failed load.
package d.b.a.m.u;

public class r extends Exception {

    public r(String message) {
        super(message);
    }
}
