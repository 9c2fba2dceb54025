/*
 * Handles the Yes button of the save dialog by copying each selected video into
 * AppPaths.saveDirPath under a fresh random name. Each selected entry still present in videoList
 * is copied byte for byte from its URI's path, then scanned and reported, and the grid is
 * refreshed. Once every entry has been tried, the shared selection, the fragment's selected URIs
 * and the action mode are all cleared.
 */
package app.statussaver.gallery;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ActionMode;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import app.AppPaths;

public class SaveClickListener implements DialogInterface.OnClickListener {
    public final ActionMode mode;
    public final VideoActionCallback callback;

    public SaveClickListener(VideoActionCallback callback, ActionMode mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (int i = 0; i < VideoFragment.selectedVideos.size(); i++)
            if (VideoFragment.videoList.contains(VideoFragment.selectedVideos.get(i))) {

                // A null URI skips this entry with a toast; the loop carries on with the rest.
                if (VideoFragment.selectedVideos.get(i).uri == null) {
                    Toast.makeText(callback.fragment.getContext(), "No file to save", Toast.LENGTH_SHORT).show();

                } else {
                    // savedPath on the fragment is overwritten with each source path, so after the
                    // loop it holds the last one tried.
                    callback.fragment.savedPath = VideoFragment.selectedVideos.get(i).uri.getPath();
                    final String desiredLocation = AppPaths.saveDirPath;
                    File f = new File(desiredLocation);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    String nomedia = "statusSaver";
                    String extension = ".mp4";
                    nomedia += UUID.randomUUID().toString().substring(0, 10);
                    // The name is statusSaver, then the first 10 characters of a random UUID, then
                    // .mp4, so saving the same video twice yields two separate copies.
                    File file = new File(f, nomedia + extension);

                    boolean copied = false;
                    try (FileOutputStream outStream = new FileOutputStream(file);
                         FileInputStream inStream = new FileInputStream(callback.fragment.savedPath)) {
                        byte[] buffer = new byte[1024];
                        int length;
                        // read returns -1 at end of stream, which ends the loop; the copy moves at
                        // most 1024 bytes per pass.
                        while ((length = inStream.read(buffer)) > 0) {
                            outStream.write(buffer, 0, length);
                        }
                        outStream.flush();
                        copied = true;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A finished copy is scanned and reported saved; a failed one is removed and
                    // reported. The refresh runs either way.
                    if (copied) {
                        callback.fragment.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        Toast.makeText(callback.fragment.getContext(), "Video Saved Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        file.delete();
                        Toast.makeText(callback.fragment.getContext(), "Video Not Saved", Toast.LENGTH_SHORT).show();
                    }
                    callback.fragment.videoAdapter.notifyDataSetChanged();
                }

            }

        // The selection is cleared after the loop, not inside it, because the loop indexes
        // selectedVideos.
        VideoFragment.selectedVideos.clear();
        callback.fragment.selectedUris.clear();
        mode.finish();
    }
}
