/*
 * Shows a full-screen popup with a zoomable photo and five action buttons, all set up in the
 * constructor, which also shows the popup. When a Bitmap is passed in, it is displayed at once
 * over a blurred backdrop made from it. Otherwise the Uri is loaded through ImageLoader while a
 * spinner runs, with an ImageLoadListener holding this popup attached to the request. The static
 * saveToFile writes a bitmap as a PNG into the app's external pictures directory and returns its
 * file Uri, or null when writing fails.
 */
package app.statussaver.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.InterstitialAd;
import com.valritro.gbwhasapp.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.chrisbanes.photoview.PhotoView;

import app.AppPaths;
import app.ImageRequestBuilder;
import imaging.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoPopup extends PopupWindow {
    public Context context;

    public View contentView;

    public PhotoView imageView;

    public String imagePath;

    public InterstitialAd interstitialAd;

    /**
     * Parent of imageView. In the ready-bitmap branch its background receives the blurred image,
     * so the blur sits behind the photo rather than on the PhotoView itself.
     */
    public ViewGroup hostView;
    public ProgressBar progressBar;

    public PhotoPopup(Context context, Uri path, Bitmap newbmp) {
        // Inflates the layout with a null root and makes the window match the parent in both
        // directions. The inflated view is read back through getContentView below.
        super(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_photo_full, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // PopupWindow.setElevation exists only from API 21, hence the version check; older devices
        // get no elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setElevation(5.0f);
        }

        this.context = context;
        this.contentView = this.getContentView();


        interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
// Load the ad
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().build());
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();


        }


        // Each view is cast to FloatingActionButton and held as an ImageButton. The layout must
        // supply these five ids as FloatingActionButtons, or the cast throws ClassCastException.
        final ImageButton closeButton = (FloatingActionButton) contentView.findViewById(R.id.ib_close);
        final ImageButton shareWhatsApp = (FloatingActionButton) contentView.findViewById(R.id.shareWhatsApp);
        final ImageButton shareButton = (FloatingActionButton) contentView.findViewById(R.id.shareWallpaper);
        final ImageButton setWallpaperButton = (FloatingActionButton) contentView.findViewById(R.id.setWallpaper);
        final ImageButton downloadButton = (FloatingActionButton) contentView.findViewById(R.id.downloadWallpaper);

        // With outside touches enabled and the popup focusable, a tap outside the popup or the
        // back key dismisses it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);


        // Close button
        closeButton.setOnClickListener(new DismissClickListener(this));

        // Share to WhatsApp button
        shareWhatsApp.setOnClickListener(new ShareWhatsappListener(this, path));

        // Download button
        downloadButton.setOnClickListener(new EditImageListener(this, path, context));

        // Share button
        shareButton.setOnClickListener(new ShareImageListener(this, path));

        // Set wallpaper button
        setWallpaperButton.setOnClickListener(new SetWallpaperListener(this, path));

        // Photo view
        this.imageView = contentView.findViewById(R.id.image);
        this.progressBar = contentView.findViewById(R.id.loading);
        // Raises the pinch-zoom ceiling to 6.0. The value must stay above the view's medium zoom,
        // because PhotoView rejects zoom levels that are not strictly increasing.
        this.imageView.setMaximumScale(6.0f);
        this.hostView = ((ViewGroup) this.imageView.getParent());

        // The bitmap is at hand, so the popup is shown at once, as the load branch shows it.
        if (newbmp != null) {
            // The spinner is hidden at once because nothing is loading in this branch.
            progressBar.setVisibility(View.GONE);
            // Downscales to 50x50 before building the background, so blur only handles
            // 2500 pixels whatever the source size.
            Bitmap background = Bitmap.createScaledBitmap(newbmp, 50, 50, true);
            // AppPaths.blur receives the 50x50 copy. As a background, the BitmapDrawable is
            // stretched over the full bounds of hostView.
            Drawable drawable = new BitmapDrawable(this.context.getResources(), AppPaths.blur(background));
            this.hostView.setBackground(drawable);

            // The full-size bitmap, not the 50x50 copy, goes into the PhotoView.
            this.imageView.setImageBitmap(newbmp);
            this.showAtLocation(this.imageView, Gravity.CENTER, 0, 0);

        } else {

            // The spinner is indeterminate because no load progress is fed to it.
            // ImageLoadListener is given the popup, so it can reach progressBar through it.
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);

            // Sets the Uri on the builder by writing model and isModelSet directly. It then adds a
            // placeholder, the listener and a disk-cache strategy, and into(imageView) starts the
            // load.
            ImageRequestBuilder request = ImageLoader.with(context).asBitmap();
            request.model = path;
            request.isModelSet = true;
            ImageRequestBuilder placeholderRequest = request.placeholder(R.drawable.ic_arrow_forward);
            ImageLoadListener listener = new ImageLoadListener(this);
            // Nulling requestListeners first drops any list the builder already held, so only the
            // ImageLoadListener added next remains registered.
            placeholderRequest.requestListeners = null;
            placeholderRequest.addListener(listener);
            // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk, so
            // reopening the same Uri can reuse them.
            placeholderRequest.diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

            // The popup appears immediately with the spinner and placeholder, and the loaded image
            // arrives in the PhotoView later.
            this.showAtLocation(this.imageView, Gravity.CENTER, 0, 0);
        }
    }

    public static Uri saveToFile(PhotoPopup popup, Bitmap bitmap) {
        try {
            // Each call creates a new file whose name is the prefix, the current time in
            // milliseconds and ".png", placed in the app-specific external pictures directory.
            File file = new File(popup.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "wallpapers_hub" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            return Uri.fromFile(file);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Reached only after an exception has been caught and printed, so callers must handle a
        // null result.
        return null;
    }
}
