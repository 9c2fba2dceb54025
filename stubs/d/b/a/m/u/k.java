// Stand-in for Glide's DiskCacheStrategy; a_4 is the one strategy the code names.
package d.b.a.m.u;

public class k {
    public static final k a_4 = new k();
}
