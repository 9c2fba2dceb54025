/*
 * Implements k for a ViewPager. The incoming w is passed through n.w, and unless h() is true on
 * that result, the result is handed to every child through n.e. A reused Rect starts from the
 * result's four edges and is lowered to the smallest value any child returns, and those edges are
 * then passed to i on the result.
 */
package app.viewpager.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import c.h.j.k;
import c.h.j.n;
import c.h.j.w;

public class ViewPagerInsetsListener implements k {
    public final ViewPager pager;
    /**
     * Reused and overwritten on every call, so it only ever holds the edges from the last call.
     */
    public final Rect insets;

    public ViewPagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.insets = new Rect();
    }

    @Override
    public w a(View view, w insets) {
        w defaultInsets = n.w(view, insets);
        if (defaultInsets.h()) {
            return defaultInsets;
        } else {
            Rect insetsRect = this.insets;
            insetsRect.left = defaultInsets.c();
            insetsRect.top = defaultInsets.e();
            insetsRect.right = defaultInsets.d();
            insetsRect.bottom = defaultInsets.b();
            int i = 0;

            for(int count = this.pager.getChildCount(); i < count; ++i) {
                w innerInsets = n.e(this.pager.getChildAt(i), defaultInsets);
                // Each edge keeps its minimum independently: left 10 from the pager and 4 and 8
                // from two children gives 4. With no children the pager's own values pass through
                // unchanged.
                insetsRect.left = Math.min(innerInsets.c(), insetsRect.left);
                insetsRect.top = Math.min(innerInsets.e(), insetsRect.top);
                insetsRect.right = Math.min(innerInsets.d(), insetsRect.right);
                insetsRect.bottom = Math.min(innerInsets.b(), insetsRect.bottom);
            }

            return defaultInsets.i(insetsRect.left, insetsRect.top, insetsRect.right, insetsRect.bottom);
        }
    }
}
