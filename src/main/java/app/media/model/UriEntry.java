/*
 * Plain holder that pairs a Uri with a display name string; both public fields start null.
 */
package app.media.model;

import android.net.Uri;

public class UriEntry {
    public Uri uri;
    public String displayName;
}
