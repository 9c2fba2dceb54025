package app.ui.fab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

import com.getbase.floatingactionbutton.FloatingActionButton;

/**
 * Menu button whose icon is a plus sign in the colour n.
 */
public class MenuIconBase extends FloatingActionButton {
    public int n = 0xFFFFFFFF;

    public MenuIconBase(Context context) {
        super(context);
    }

    @Override
    public Drawable getIconDrawable() {
        ShapeDrawable plus = new ShapeDrawable(new Shape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                // Two bars, each a seventh of the icon thick, crossing in the middle.
                float w = getWidth(), h = getHeight(), t = w / 7;
                canvas.drawRect(0, (h - t) / 2, w, (h + t) / 2, paint);
                canvas.drawRect((w - t) / 2, 0, (w + t) / 2, h, paint);
            }
        });
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        plus.setIntrinsicWidth(size);
        plus.setIntrinsicHeight(size);
        plus.getPaint().setColor(n);
        return plus;
    }
}
