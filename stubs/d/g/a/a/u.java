// Stand-in for ExoPlayer's ParserException: malformed media data.
package d.g.a.a;

import java.io.IOException;

public class u extends IOException {

    public u(String message) {
        super(message);
    }
}
