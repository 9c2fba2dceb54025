/*
 * Adapter check callback set in action mode, holding the VideoActionCallback that installs it.
 */
package app.statussaver.gallery;

import app.adapters.VideoAdapter;

public class SelectionListener implements VideoAdapter.VideoCheckCallback {

    public final VideoActionCallback callback;

    public SelectionListener(VideoActionCallback callback) {
        this.callback = callback;
    }

}
