/*
 * Spreads one touch gesture over a list of child TouchDelegates. On ACTION_DOWN, the first
 * delegate in list order that accepts the event becomes active, and the MOVE, UP and CANCEL events
 * that follow go only to it. While enabled is false, every event is refused and the active
 * delegate is left unchanged.
 */
package app.ui.fab;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;

public class ExpandedTouchDelegate extends TouchDelegate {
    /**
     * A shared empty Rect passed to super. The base class's bounds go unused because onTouchEvent
     * is overridden.
     */
    public static final Rect hitRect = new Rect();
    public final ArrayList<TouchDelegate> delegates = new ArrayList<>();
    public TouchDelegate activeDelegate;
    public boolean enabled;

    public ExpandedTouchDelegate(View view) {
        super(hitRect, view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchDelegate delegate = null;
        if (!this.enabled) {
            return false;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    delegate = this.activeDelegate;
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Example: with delegates [A, B], if A returns false and B returns true, B
                    // becomes active and later MOVE and UP events go to B. If no delegate accepts,
                    // the method returns false.
                    for (int i = 0; i < this.delegates.size(); ++i) {
                        TouchDelegate d = this.delegates.get(i);
                        if (d.onTouchEvent(event)) {
                            this.activeDelegate = d;
                            return true;
                        }
                    }
                    break;
                // UP and CANCEL forward the event one last time, then clear activeDelegate so the
                // next gesture starts with no owner.
                case MotionEvent.ACTION_UP:
                    delegate = this.activeDelegate;
                    this.activeDelegate = null;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    delegate = this.activeDelegate;
                    this.activeDelegate = null;
            }

            // Other actions, such as pointer down or up, and a DOWN that no delegate accepted,
            // leave delegate null and return false.
            return delegate != null && delegate.onTouchEvent(event);
        }
    }
}
