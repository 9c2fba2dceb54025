/*
 * Handles the Yes button of the delete dialog. Each selected video still in the shared list has
 * its file deleted and is dropped from that list. Then the selection and action mode are cleared
 * and the grid is redrawn.
 */
package app.statussaver.gallery;

import android.content.DialogInterface;
import android.view.ActionMode;

import java.io.File;

public class DeleteClickListener implements DialogInterface.OnClickListener{
    public final ActionMode mode;
    public final VideoActionCallback callback;

    public DeleteClickListener(VideoActionCallback callback, ActionMode mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (int i = 0; i < VideoFragment.selectedVideos.size(); i++) {
            if (VideoFragment.videoList.contains(VideoFragment.selectedVideos.get(i))) {
                String originalFilePath = VideoFragment.selectedVideos.get(i).uri.getPath();
                // pendingFile is overwritten on each pass, so after the loop it holds the last
                // file removed, if there was one.
                callback.pendingFile = new File(originalFilePath);
                callback.pendingFile.delete();
                VideoFragment.videoList.remove(VideoFragment.selectedVideos.get(i));
            }
        }
        callback.fragment.selectedUris.clear();
        mode.finish();
        VideoFragment.selectedVideos.clear();
        callback.fragment.videoAdapter.notifyDataSetChanged();
    }
}
