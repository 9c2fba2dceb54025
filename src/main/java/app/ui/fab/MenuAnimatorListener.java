/*
 * Keeps a view on a hardware layer only while an animation runs. Animator also calls
 * onAnimationEnd after a cancel, so the layer is dropped in that case too.
 */
package app.ui.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class MenuAnimatorListener extends AnimatorListenerAdapter {
    public final View view;

    public MenuAnimatorListener(FloatingActionsMenu.a menuListener, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // On a hardware layer, the view can be redrawn from a cached texture for each frame
        // instead of re-rendering its content.
        this.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
