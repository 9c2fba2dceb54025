// Stand-in for AppCompat's DrawerArrowDrawable: three bars in one colour, turned
// with the drawer's progress.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int size;
    public float progress;

    public DrawerArrowDrawable(Context context) {
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        // The colour is fixed white here, while AndroidX takes it from the theme's drawer-arrow
        // style.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(size / 12f);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        // AndroidX turns the bars into an arrow as progress goes from 0 to 1; here they only
        // rotate, by 90 degrees at 0.5 and 180 at 1.
        canvas.rotate(progress * 180, bounds.exactCenterX(), bounds.exactCenterY());
        float margin = bounds.width() / 6f;
        for (int i = 1; i <= 3; i++) {
            float y = bounds.top + bounds.height() * i / 4f;
            canvas.drawLine(bounds.left + margin, y, bounds.right - margin, y, paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
