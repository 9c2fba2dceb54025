/*
 * Wraps a VideoAdapter so that VideoFragment can hold it as its action listener and reach the
 * adapter.
 */
package app.adapters;

import app.statussaver.gallery.VideoFragment;

public class MediaCallbackWrapper implements VideoFragment.VideoActionListener {

    public final VideoAdapter adapter;

    public MediaCallbackWrapper(VideoAdapter adapter) {
        this.adapter = adapter;
    }


}
