/*
 * Builds the menu's main icon and ties its rotation to the menu's animators. getIconDrawable wraps
 * the base drawable and stores the wrapper in menu.o. It adds a 0-to-135-degree rotation to menu.l
 * and the reverse to menu.m, which are the animators MenuToggleListener starts on expand and
 * collapse.
 */
package app.ui.fab;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.OvershootInterpolator;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class RotatingMenuIcon extends MenuIconBase {
    public final FloatingActionsMenu menu;

    public RotatingMenuIcon(FloatingActionsMenu menu, Context context) {
        super(context);
        this.menu = menu;
    }

    @Override
    public void g() {
        // The four menu values are copied into the base fields before super.g() is called, so they
        // are already in place when it runs.
        this.n = this.menu.b;
        this.b = this.menu.c;
        this.c = this.menu.d_4;
        this.m = this.menu.f;
        super.g();
    }

    @Override
    public Drawable getIconDrawable() {
        FloatingActionsMenu.c_2 drawable = new FloatingActionsMenu.c_2(super.getIconDrawable());
        this.menu.o = drawable;
        // Both animators share one OvershootInterpolator, so each rotation swings past its end
        // angle before settling.
        OvershootInterpolator interpolator = new OvershootInterpolator();

        ObjectAnimator collapseAnimator = ObjectAnimator.ofFloat(drawable, "rotation", new float[]{135.0F, 0.0F});
        ObjectAnimator expandAnimator = ObjectAnimator.ofFloat(drawable, "rotation", new float[]{0.0F, 135.0F});

        collapseAnimator.setInterpolator(interpolator);
        expandAnimator.setInterpolator(interpolator);
        this.menu.l.play(expandAnimator);
        this.menu.m.play(collapseAnimator);
        return drawable;
    }
}
