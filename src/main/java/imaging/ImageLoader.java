package imaging;

import android.content.Context;

import app.statussaver.media.ImageRequestManager;

/**
 * The one entry point for loading images.
 */
public class ImageLoader {

    public static ImageRequestManager with(Context context) {
        return new ImageRequestManager(context);
    }
}
