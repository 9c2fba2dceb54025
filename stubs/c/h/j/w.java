// Stand-in for AndroidX's WindowInsetsCompat (c.h.j.w): wraps a platform WindowInsets and reads
// or replaces its system window insets.
package c.h.j;

import android.view.WindowInsets;

public class w {
    private final WindowInsets insets;

    public w(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    public boolean h() {
        return insets.isConsumed();
    }

    public int c() {
        return insets.getSystemWindowInsetLeft();
    }

    public int e() {
        return insets.getSystemWindowInsetTop();
    }

    public int d() {
        return insets.getSystemWindowInsetRight();
    }

    public int b() {
        return insets.getSystemWindowInsetBottom();
    }

    public w i(int left, int top, int right, int bottom) {
        return new w(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
