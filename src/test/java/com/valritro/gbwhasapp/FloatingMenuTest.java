/*
 * Holds two Robolectric tests. The first clicks the menu button twice and checks the child's layer
 * type during and after the animation, the icon's rotation and the order of listener calls. The
 * second checks that ExpandedTouchDelegate refuses touches until enabled and then hands a whole
 * gesture to the delegate whose area took the down.
 */
package com.valritro.gbwhasapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.fab.ExpandedTouchDelegate;
import app.ui.fab.GradientShaderFactory;

/** The floating-action-menu pieces, toggled and touched as the menu uses them. */
@RunWith(RobolectricTestRunner.class)
public class FloatingMenuTest {

    @Test
    public void menuButtonExpandsAndCollapsesTheMenuWithARotatingPlusIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingActionsMenu menu = new FloatingActionsMenu(activity);
        FloatingActionButton child = new FloatingActionButton(activity);
        menu.addView(child);
        activity.setContentView(menu);
        final List<String> calls = new ArrayList<>();
        // The listener records calls in order; b adds "expanded" and a adds "collapsed".
        menu.v = new FloatingActionsMenu.b_2() {
            public void a() {
                calls.add("collapsed");
            }

            public void b() {
                calls.add("expanded");
            }
        };
        assertEquals(menu.o, menu.button.getDrawable());
        // Layer 1 of the button's background must be a ShapeDrawable shaded by a
        // GradientShaderFactory.
        ShapeDrawable ring = (ShapeDrawable) ((LayerDrawable) menu.button.getBackground()).getDrawable(1);
        assertTrue(ring.getShaderFactory() instanceof GradientShaderFactory);

        menu.button.performClick();
        assertTrue(menu.k && menu.u.enabled);
        // Right after the click the child has a hardware layer. Idling the main looper for a
        // second lets the animation finish, and afterwards the layer type must be none again.
        assertEquals(View.LAYER_TYPE_HARDWARE, child.getLayerType());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.LAYER_TYPE_NONE, child.getLayerType());
        // The icon stands at 135 degrees after the first click and returns to 0 after the second,
        // within 0.01.
        assertEquals(135f, ((FloatingActionsMenu.c_2) menu.o).getRotation(), 0.01f);

        menu.button.performClick();
        assertFalse(menu.k || menu.u.enabled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, ((FloatingActionsMenu.c_2) menu.o).getRotation(), 0.01f);
        assertEquals(Arrays.asList("expanded", "collapsed"), calls);
    }

    @Test
    public void touchDelegateGivesTheWholeGestureToTheChildThatTookThePress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> touches = new ArrayList<>();
        ExpandedTouchDelegate delegate = new ExpandedTouchDelegate(new View(activity));
        // Sets up two targets: left covers x 0 to 10 and right covers x 20 to 30, both with y from
        // 0 to 10. Each logs its name plus the masked action, which is 0 for down, 1 for up and 2
        // for move.
        for (final String name : new String[]{"left", "right"}) {
            View target = new View(activity);
            target.setOnTouchListener((view, event) -> touches.add(name + event.getActionMasked()));
            delegate.delegates.add(new TouchDelegate(new Rect(name.equals("left") ? 0 : 20, 0, name.equals("left") ? 10 : 30, 10), target));
        }
        // A down at (25,5) lies inside right's area but is refused while the delegate is disabled.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 25, 5, 0);
        assertFalse(delegate.onTouchEvent(down));
        delegate.enabled = true;
        // Once enabled, the same down goes to right. The move and up at x 5 lie in left's area yet
        // still go to right, which gives right0, right2, right1.
        assertTrue(delegate.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 25, 5, 0)));
        delegate.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 5, 0));
        delegate.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // After the up ends the gesture, a move with no down before it is refused and logged
        // nowhere.
        assertFalse(delegate.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 25, 5, 0)));
        assertEquals(Arrays.asList("right0", "right2", "right1"), touches);
    }
}
