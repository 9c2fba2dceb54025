package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;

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
     * The model to load. isModelSet tells that it was set.
     */
    public Object model;
    public boolean isModelSet;
    public List<d.b.a.q.d_2> requestListeners;
    public int placeholderId;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder<T> load(Object model) {
        this.model = model;
        this.isModelSet = true;
        return this;
    }

    /**
     * The whole image is loaded, so the thumbnail size is accepted and not used.
     */
    public ImageRequestBuilder<T> thumbnail(float sizeMultiplier) {
        return this;
    }

    public ImageRequestBuilder<T> placeholder(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    public ImageRequestBuilder<T> addListener(d.b.a.q.d_2 listener) {
        if (requestListeners == null) {
            requestListeners = new ArrayList<>();
        }
        requestListeners.add(listener);
        return this;
    }

    /**
     * Nothing is cached, so the cache strategy is accepted and not used.
     */
    public ImageRequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        Bitmap bitmap = decode();
        if (!notifyListeners(bitmap, null) && bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public void into(CustomTarget target) {
        Bitmap bitmap = decode();
        if (!notifyListeners(bitmap, target) && bitmap != null) {
            target.c(bitmap, null);
        }
    }

    /**
     * Returns true when a listener has handled the result, so the view or target is left alone.
     */
    public boolean notifyListeners(Bitmap bitmap, d.b.a.q.i.h target) {
        boolean handled = false;
        if (requestListeners != null) {
            for (d.b.a.q.d_2 listener : requestListeners) {
                handled |= bitmap != null
                        ? listener.a(bitmap, model, target, d.b.a.m.a.LOCAL, true)
                        : listener.b(new d.b.a.m.u.r("Failed to load " + model), model, target, true);
            }
        }
        return handled;
    }

    /**
     * Returns null when the model can't be read or decoded.
     */
    public Bitmap decode() {
        Object source = model instanceof File ? ((File) model).getPath() : model;
        if (source instanceof Uri && "file".equals(((Uri) source).getScheme())) {
            source = ((Uri) source).getPath();
        }
        try {
            if (source instanceof Uri) {
                try (InputStream in = context.getContentResolver().openInputStream((Uri) source)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            String path = (String) source;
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
