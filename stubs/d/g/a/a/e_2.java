// Stand-in for ExoPlayer's DefaultLoadControl.
package d.g.a.a;

public class e_2 {
}
