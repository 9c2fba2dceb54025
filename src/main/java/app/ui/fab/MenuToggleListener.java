/*
 * Toggles a FloatingActionsMenu on each click by flipping menu.k and choosing which of the two
 * animators, m or l, runs. The collapse branch sets m to 300 ms before starting it, while the
 * expand branch starts l without setting a duration. RotatingMenuIcon adds its rotation animators
 * to these same two fields.
 */
package app.ui.fab;

import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class MenuToggleListener implements View.OnClickListener {
    public final FloatingActionsMenu menu;

    public MenuToggleListener(FloatingActionsMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        if (this.menu.k) {
            // Collapse the menu
            this.menu.k = false;
            this.menu.u.enabled = false;
            this.menu.m.setDuration(300L);
            this.menu.m.start();
            this.menu.l.cancel();
            FloatingActionsMenu.b_2 listener = this.menu.v;
            // The callback v is optional; a() is called on collapse and b() on expand.
            if (listener != null) {
                listener.a();
            }
        } else {
            // Expand the menu
            this.menu.k = true;
            this.menu.u.enabled = true;
            // m is cancelled before l starts, so the two animations never run at the same time.
            this.menu.m.cancel();
            this.menu.l.start();
            FloatingActionsMenu.b_2 listener = this.menu.v;
            if (listener != null) {
                listener.b();
            }
        }
    }
}
