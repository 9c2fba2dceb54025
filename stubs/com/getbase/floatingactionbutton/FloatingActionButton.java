// Stand-in for the getbase FAB library's button: an ImageButton on a round background in its colours.
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageButton;

import app.ui.fab.GradientShaderFactory;

public class FloatingActionButton extends ImageButton {
    // normal and pressed colours
    public int b = 0xFF075E54;
    public int c = 0xFF054740;
    // stroke visible
    public boolean m;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        // The attrs are passed only to ImageButton; the library reads its colour, size and icon
        // attributes from them.
        super(context, attrs);
        setScaleType(ScaleType.CENTER);
        setBackground(background());
    }

    // Rebuilds the background from the colours and sets the icon.
    public void g() {
        setBackground(background());
        setImageDrawable(getIconDrawable());
    }

    public Drawable getIconDrawable() {
        return getDrawable();
    }

    /**
     * Unlike the library, this draws no shadow and no disabled-colour state, and the circle is
     * always the normal 56 dp size, never mini.
     */
    private Drawable background() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, oval(c));
        states.addState(new int[0], oval(b));
        if (!m) {
            return states;
        }
        ShapeDrawable ring = oval(0);
        ring.getPaint().setStyle(Paint.Style.STROKE);
        ring.getPaint().setStrokeWidth(getResources().getDisplayMetrics().density);
        ring.setShaderFactory(new GradientShaderFactory(this, shade(1.3f), shade(1.15f), b, shade(0.85f), shade(0.7f)));
        return new LayerDrawable(new Drawable[]{states, ring});
    }

    private ShapeDrawable oval(int color) {
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        oval.setIntrinsicWidth(size);
        oval.setIntrinsicHeight(size);
        oval.getPaint().setColor(color);
        return oval;
    }

    private int shade(float factor) {
        return Color.argb(Color.alpha(b), Math.min(255, (int) (Color.red(b) * factor)),
                Math.min(255, (int) (Color.green(b) * factor)), Math.min(255, (int) (Color.blue(b) * factor)));
    }
}
