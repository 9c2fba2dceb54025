// Stand-in for an ExoPlayer data-source exception.
package d.g.a.a.q0;

import java.io.IOException;

public class q extends IOException {
}
