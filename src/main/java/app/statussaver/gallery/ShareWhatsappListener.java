/*
 * Shares a photo to a single named app on click. It shows the popup's interstitial ad if one is
 * loaded, loads imageUri as a bitmap and saves it through PhotoPopup.saveToFile. It then starts a
 * chooser with the result as EXTRA_STREAM. The ACTION_SEND intent is pinned to one package with
 * setPackage.
 */
package app.statussaver.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.valritro.gbwhasapp.R;

import app.ImageRequestBuilder;
import imaging.ImageLoader;

public class ShareWhatsappListener implements View.OnClickListener {
    public final Uri imageUri;
    public final PhotoPopup holder;


    public ShareWhatsappListener(PhotoPopup holder, Uri imageUri) {
        this.holder = holder;
        this.imageUri = imageUri;
    }

    @Override
    public void onClick(View view) {

        if (holder.interstitialAd.isAdLoaded())
            holder.interstitialAd.show();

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
                // The bar is hidden as soon as the bitmap arrives, before the file is written.
                holder.progressBar.setVisibility(View.GONE);
                Intent s = new Intent(Intent.ACTION_SEND);
                s.setType("image/*");
                s.putExtra(Intent.EXTRA_STREAM, PhotoPopup.saveToFile(holder, bitmap));
                // Limits matching activities to that one package, so the chooser lists only its
                // targets.
                s.setPackage("com.whatsapp");
                holder.context.startActivity(Intent.createChooser(s, holder.context.getString(R.string.app_name)));
            }

            @Override
            public void f(Drawable drawable) {

            }
        });
    }


}
