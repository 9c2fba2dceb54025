// Stand-in for AndroidX's GridLayoutManager: only carries the column count.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    public final int span;

    public GridLayoutManager(Context context, int span) {
        this.span = span;
    }
}
