// Stand-in for ExoPlayer's Atom: the box type code of "pssh".
package d.g.a.a.j0.s;

public class a {
    public static final int V = 0x70737368;
}
