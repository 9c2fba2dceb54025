// Stand-in for AndroidX's ViewCompat (c.h.j.n): window-insets calls through the platform View.
package c.h.j;

import android.view.View;

public class n {

    public static w w(View view, w insets) {
        return new w(view.onApplyWindowInsets(insets.toWindowInsets()));
    }

    public static w e(View view, w insets) {
        return new w(view.dispatchApplyWindowInsets(insets.toWindowInsets()));
    }
}
