/*
 * Plain holder that pairs a name string with a Uri; both public fields start null.
 */
package app.media.model;

import android.net.Uri;

public class ImageEntry {
    public String name;
    public Uri uri;
}
