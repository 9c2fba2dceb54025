// Stand-in for the getbase FAB library's menu: a main plus button that shows and hides the other children.
package com.getbase.floatingactionbutton;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.fab.ExpandedTouchDelegate;
import app.ui.fab.MenuAnimatorListener;
import app.ui.fab.MenuToggleListener;
import app.ui.fab.RotatingMenuIcon;

public class FloatingActionsMenu extends LinearLayout {
    // expanded
    public boolean k;
    public ExpandedTouchDelegate u = new ExpandedTouchDelegate(this);
    // expand and collapse animations
    public AnimatorSet l = new AnimatorSet();
    public AnimatorSet m = new AnimatorSet();
    public b_2 v;
    // the main button's icon
    public Drawable o;
    // plus, normal and pressed colours; stroke visible
    public int b = 0xFFFFFFFF;
    public int c = 0xFF075E54;
    public int d_4 = 0xFF054740;
    public boolean f = true;
    public final RotatingMenuIcon button;
    public final List<a> children = new ArrayList<>();

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A vertical LinearLayout stacks the children, so the menu can only expand upward; the
        // library lays them out in its own ViewGroup, can also expand down, left or right, and
        // shows labels.
        setOrientation(VERTICAL);
        setTouchDelegate(u);
        button = new RotatingMenuIcon(this, context);
        button.setOnClickListener(new MenuToggleListener(this));
        button.g();
        addView(button);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == button) {
            return;
        }
        // The main button stays last: at the bottom, drawn over and touched before the others.
        bringChildToFront(button);
        a holder = new a(child);
        children.add(holder);
        // These animators keep the default interpolator, while the library overshoots the slide on
        // expand and decelerates it on collapse.
        l.play(holder.show).with(holder.moveOut);
        m.play(holder.hide).with(holder.moveIn);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        u.delegates.clear();
        for (a holder : children) {
            View child = holder.view;
            // Collapsed children sit behind the main button.
            float offset = button.getTop() - child.getTop();
            holder.moveOut.setFloatValues(offset, 0f);
            holder.moveIn.setFloatValues(0f, offset);
            if (!k && !m.isRunning()) {
                child.setTranslationY(offset);
                child.setAlpha(0f);
            }
            Rect rect = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            u.delegates.add(new TouchDelegate(rect, child));
        }
    }

    // Per-child animations: fade and slide out of (expand) or into (collapse) the main button.
    public static class a {
        public final View view;
        public final ObjectAnimator show, hide, moveOut, moveIn;

        public a(View view) {
            this.view = view;
            show = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            hide = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            moveOut = ObjectAnimator.ofFloat(view, "translationY", 0f, 0f);
            moveIn = ObjectAnimator.ofFloat(view, "translationY", 0f, 0f);
            for (ObjectAnimator animator : new ObjectAnimator[]{show, hide, moveOut, moveIn}) {
                animator.addListener(new MenuAnimatorListener(this, view));
            }
        }
    }

    // Told when the menu collapses (a) or expands (b).
    public interface b_2 {
        void a();

        void b();
    }

    // Draws a wrapped drawable turned about its centre; animated through "rotation".
    public static class c_2 extends Drawable {
        public final Drawable drawable;
        public float rotation;

        public c_2(Drawable drawable) {
            this.drawable = drawable;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
            invalidateSelf();
        }

        public float getRotation() {
            return rotation;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.save();
            canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
            drawable.draw(canvas);
            canvas.restore();
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            drawable.setBounds(bounds);
        }

        @Override
        public int getIntrinsicWidth() {
            return drawable.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return drawable.getIntrinsicHeight();
        }

        @Override
        public void setAlpha(int alpha) {
            drawable.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            drawable.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return drawable.getOpacity();
        }
    }
}
