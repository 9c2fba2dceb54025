package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One image request: decodes its model (a path, a Uri or a File; a frame for an .mp4) into a
 * Bitmap and hands it to an ImageView or a target, telling the listeners first.
 */
public class ImageRequestBuilder<T> {
    public final Context context;
    /**
     * The model to load. K tells that it was set.
     */
    public Object G;
    public boolean K;
    public List<d.b.a.q.d_2> H;
    public int placeholder;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder<T> load(Object model) {
        this.G = model;
        this.K = true;
        return this;
    }

    public ImageRequestBuilder<T> K(Uri uri) {
        return load(uri);
    }

    /**
     * The whole image is loaded, so the thumbnail size is accepted and not used.
     */
    public ImageRequestBuilder<T> thumbnail(float sizeMultiplier) {
        return this;
    }

    public ImageRequestBuilder<T> g(int placeholderId) {
        this.placeholder = placeholderId;
        return this;
    }

    public ImageRequestBuilder<T> x(d.b.a.q.d_2 listener) {
        if (H == null) {
            H = new ArrayList<>();
        }
        H.add(listener);
        return this;
    }

    /**
     * Nothing is cached, so the cache strategy is accepted and not used.
     */
    public ImageRequestBuilder<T> I(d.b.a.m.u.k strategy) {
        return this;
    }

    public void E(ImageView view) {
        into(view);
    }

    public void into(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Bitmap bitmap = decode();
        if (!notifyListeners(bitmap, null) && bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public void into(d.b.a.q.i.c_2 target) {
        Bitmap bitmap = decode();
        if (!notifyListeners(bitmap, target) && bitmap != null) {
            target.c(bitmap, null);
        }
    }

    public void C(d.b.a.q.i.c_2 target) {
        into(target);
    }

    /**
     * Returns true when a listener has handled the result, so the view or target is left alone.
     */
    public boolean notifyListeners(Bitmap bitmap, d.b.a.q.i.h target) {
        boolean handled = false;
        if (H != null) {
            for (d.b.a.q.d_2 listener : H) {
                handled |= bitmap != null
                        ? listener.a(bitmap, G, target, d.b.a.m.a.LOCAL, true)
                        : listener.b(new d.b.a.m.u.r("Failed to load " + G), G, target, true);
            }
        }
        return handled;
    }

    /**
     * Returns null when the model can't be read or decoded.
     */
    public Bitmap decode() {
        Object model = G instanceof File ? ((File) G).getPath() : G;
        if (model instanceof Uri && "file".equals(((Uri) model).getScheme())) {
            model = ((Uri) model).getPath();
        }
        try {
            if (model instanceof Uri) {
                try (InputStream in = context.getContentResolver().openInputStream((Uri) model)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            String path = (String) model;
            if (path.endsWith(".mp4")) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    return retriever.getFrameAtTime();
                } finally {
                    retriever.release();
                }
            }
            try (InputStream in = new FileInputStream(path)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
