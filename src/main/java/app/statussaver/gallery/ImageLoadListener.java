/*
 * Request listener for the popup's image load. On failure the progress bar stops spinning and
 * turns light grey. On success the bitmap fills the image view, a blurred 50 by 50 copy becomes
 * the host view's background, and the bar is hidden.
 */
package app.statussaver.gallery;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.AppPaths;

public class ImageLoadListener implements d.b.a.q.d_2 {
    public final PhotoPopup holder;

    public ImageLoadListener(PhotoPopup holder) {
        this.holder = holder;
    }

    @Override
    public boolean b(d.b.a.m.u.r e, Object o, d.b.a.q.i.h target, boolean b) {
        holder.progressBar.setIndeterminate(false);
        holder.progressBar.setBackgroundColor(Color.LTGRAY);
        return false;

    }

    @Override
    public boolean a(Object resource, Object model, d.b.a.q.i.h target, d.b.a.m.a dataSource, boolean b) {
        Bitmap bitmap1 = (Bitmap) resource;
        // The blur runs on the 50x50 copy, not the full bitmap; the original stays sharp in
        // imageView.
        Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap1, 50, 50, true);
        Drawable drawable = new BitmapDrawable(holder.context.getResources(), AppPaths.blur(bitmap2));
        holder.hostView.setBackground(drawable);
        holder.imageView.setImageBitmap(bitmap1);
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
