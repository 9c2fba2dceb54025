// Stand-in for ExoPlayer's ExtractorMediaSource: keeps the media Uri.
package d.g.a.a.m0;

import android.net.Uri;

import d.g.a.a.j0.c_2;
import d.g.a.a.q0.k;

public class e_2 {
    public final Uri uri;

    public e_2(Uri uri, k dataSourceFactory, c_2 extractorsFactory, int minRetryCount, Object handler, int chunkSize, Object listener, Object tag) {
        this.uri = uri;
    }
}
