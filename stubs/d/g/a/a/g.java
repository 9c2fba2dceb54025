// Stand-in for ExoPlayer's DefaultRenderersFactory (nothing is rendered).
package d.g.a.a;

import android.content.Context;

public class g {

    public g(Context context) {
    }
}
