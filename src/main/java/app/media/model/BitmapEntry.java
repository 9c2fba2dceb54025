/*
 * Plain holder that pairs a Uri with a Bitmap; both public fields start null until assigned.
 */
package app.media.model;

import android.graphics.Bitmap;
import android.net.Uri;

public class BitmapEntry {
    public Uri uri;
    public Bitmap bitmap;
}
