// Stand-in for ExoPlayer's DefaultTrackSelector.
package d.g.a.a.o0;

public class b_2 {
}
