// Stand-in for ExoPlayer's DefaultExtractorsFactory.
package d.g.a.a.j0;

public class c_2 {
}
