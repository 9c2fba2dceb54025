/*
 * Wraps a DownloadAdapter so that MediaFragment can hold it as its check callback and reach the
 * adapter.
 */
package app.adapters;

import app.statussaver.gallery.MediaFragment;

public class DownloadAdapterBridge implements MediaFragment.MediaCheckCallback{

    public final DownloadAdapter adapter;

    public DownloadAdapterBridge(DownloadAdapter adapter) {
        this.adapter = adapter;
    }

}
