// Stand-in for PhotoView: an ImageView that keeps checked zoom levels (no gestures).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ui.fab.MediaParseUtils;

public class PhotoView extends ImageView {
    public float minimumScale = 1.0f;
    public float mediumScale = 1.75f;
    public float maximumScale = 3.0f;

    /**
     * Material-free stub with only the (Context, AttributeSet) constructor; the real PhotoView can
     * also be built from a Context alone.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaximumScale(float maximumScale) {
        MediaParseUtils.checkZoomLevels(minimumScale, mediumScale, maximumScale);
        this.maximumScale = maximumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }
}
