// Stand-in for an ExoPlayer data-source class; only its nested exception is used.
package d.g.a.a.q0;

import java.io.IOException;

public class v {

    public static class a extends IOException {
    }
}
