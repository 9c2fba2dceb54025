/*
 * Each asBitmap call returns a fresh ImageRequestBuilder bound to the stored context; requests
 * share nothing but that context.
 */
package app.statussaver.media;

import android.content.Context;
import android.graphics.Bitmap;

import app.ImageRequestBuilder;

/**
 * Starts image requests for one context.
 */
public class ImageRequestManager {
    public final Context context;

    public ImageRequestManager(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder<Bitmap> asBitmap() {
        return new ImageRequestBuilder<>(context);
    }
}
