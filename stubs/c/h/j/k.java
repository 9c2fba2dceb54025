// Stand-in for AndroidX's OnApplyWindowInsetsListener (c.h.j.k).
package c.h.j;

import android.view.View;

public interface k {
    w a(View view, w insets);
}
