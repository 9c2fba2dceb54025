// Stand-in for ExoPlayer's DefaultDataSourceFactory: keeps the user agent.
package d.g.a.a.q0;

import android.content.Context;

public class k {
    public final String userAgent;

    public k(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
