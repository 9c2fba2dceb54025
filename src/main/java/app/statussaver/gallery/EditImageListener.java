/*
 * Opens a displayed photo for editing. On click it shows the popup's interstitial ad if one is
 * loaded, then loads the image at imageUri as a bitmap. It writes that bitmap as a full-quality
 * JPEG under AppPaths.saveDirPath and opens a chooser for apps that handle ACTION_EDIT on the new
 * file. The popup's progress bar spins while the bitmap loads and is hidden once it arrives. The
 * popup's imagePath field is rewritten with a new file name on each click.
 */
package app.statussaver.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.valritro.gbwhasapp.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import app.AppPaths;
import app.ImageRequestBuilder;
import imaging.ImageLoader;

public class EditImageListener implements View.OnClickListener {
    public final PhotoPopup holder;
    public final Uri imageUri;
    public final Context context;


    public EditImageListener(PhotoPopup holder, Uri imageUri, Context context) {
        this.holder = holder;
        this.imageUri = imageUri;
        this.context = context;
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
        // The work happens in c, which runs with the loaded bitmap; f does nothing.
        builder1.into(new CustomTarget() {
            @Override
            public void c(Object resource, d.b.a.q.j.b_2 transition) {
                Bitmap bitmap = (Bitmap) resource;
                holder.progressBar.setVisibility(View.GONE);
                Intent s = new Intent(Intent.ACTION_EDIT);
                Uri uri = null;

                File f = new File(AppPaths.saveDirPath);
                if (!f.exists()) {
                    f.mkdirs();
                }
                holder.imagePath = "statusSaver";
                String extension = ".jpg";
                // The name is the prefix, then the first 10 characters of a random UUID, then
                // .jpg, for example statusSaver3f2a9c1d-7.jpg, so repeated edits write distinct
                // files.
                holder.imagePath += UUID.randomUUID().toString().substring(0, 10);
                holder.imagePath += extension;

                File file = new File(f, holder.imagePath);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    // uri is set only after the write succeeds. Any exception leaves it null, and
                    // the "Uri Empty" branch runs.
                    uri = Uri.fromFile(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (uri != null) {
                    // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new JPEG.
                    holder.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Toast.makeText(holder.context, "Download Complete", Toast.LENGTH_LONG).show();
                    s.setDataAndType(uri, "image/*");
                    holder.context.startActivity(Intent.createChooser(s, holder.context.getString(R.string.image_edit)));
                } else {
                    // Uses the constructor's context rather than the popup's, unlike the success
                    // branch.
                    Toast.makeText(context, "Uri Empty", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void f(Drawable drawable) {

            }
        });

    }


}
