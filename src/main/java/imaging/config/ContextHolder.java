package imaging.config;

import android.content.Context;

/**
 * Holds the context that image loading runs in.
 */
public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
