package app.resources;

import android.content.res.Resources;

public class ResourcesWrapper implements ResourceProvider {

    /**
     * Final and set once, so the wrapped Resources never changes afterwards.
     */
    public final Resources resources;

    public ResourcesWrapper(Resources resources) {
        // Fails fast with a NullPointerException when resources is null
        resources.getClass();
        this.resources = resources;
    }
}
