/*
 * Sets a photo as the device wallpaper on click. It shows the popup's interstitial ad if one is
 * loaded, starts an indeterminate progress bar and loads imageUri as a bitmap. The load callback
 * hides the bar and passes the bitmap to WallpaperManager. Only if setBitmap succeeds does it
 * suggest the screen's pixel size as the desired wallpaper size and show a success toast.
 */
package app.statussaver.gallery;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import com.bumptech.glide.request.target.CustomTarget;

import app.ImageRequestBuilder;
import imaging.ImageLoader;

public class SetWallpaperListener implements View.OnClickListener {
    public final Uri imageUri;
    public final PhotoPopup holder;


    public SetWallpaperListener(PhotoPopup holder, Uri imageUri) {
        this.holder = holder;
        this.imageUri = imageUri;
    }

    @Override
    public void onClick(View view) {
        if (holder.interstitialAd.isAdLoaded())
            holder.interstitialAd.show();

        // Resets the VM policy to an empty one before loading, as the other photo listeners do.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        holder.progressBar.setIndeterminate(true);
        holder.progressBar.setVisibility(View.VISIBLE);
        ImageRequestBuilder<Bitmap> builder1 = ImageLoader.with(holder.context).asBitmap();
        builder1.load(imageUri);
        builder1.into(new CustomTarget() {
            @Override
            public void c(Object resource, d.b.a.q.j.b_2 transition) {
                Bitmap bitmap = (Bitmap) resource;
                holder.progressBar.setVisibility(View.GONE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) holder.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(holder.context);
                try {
                    // A failure is logged and reported, and the suggestion and success toast below
                    // are skipped.
                    wallpaperManager.setBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(holder.context, "Wallpaper Not Set", Toast.LENGTH_LONG).show();
                    return;
                }
                // The suggested size is the full display size read above, for example 1080 by 2340
                // on such a screen.
                wallpaperManager.suggestDesiredDimensions(width, height);
                Toast.makeText(holder.context, "Wallpaper Set Succefully", Toast.LENGTH_LONG).show();

            }

            @Override
            public void f(Drawable drawable) {

            }
        });
    }


}
