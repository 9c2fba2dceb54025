/*
 * Handles the Yes button of the share dialog. It sends every URI in the fragment's selectedUris to
 * apps that accept ACTION_SEND_MULTIPLE with any MIME type. Then it clears both selection lists
 * and ends the action mode.
 */
package app.statussaver.gallery;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.StrictMode;
import android.view.ActionMode;

public class ShareClickListener implements DialogInterface.OnClickListener {
    public final ActionMode mode;
    public final VideoActionCallback callback;

    public ShareClickListener(VideoActionCallback callback, ActionMode mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty VM policy lets file:// URIs be handed to other apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, callback.fragment.selectedUris);            //list of uris
        // Started directly rather than through createChooser, so the system's usual app picker
        // handles the choice.
        callback.fragment.getActivity().startActivity(intent);
        callback.fragment.selectedUris.clear();
        mode.finish();
        VideoFragment.selectedVideos.clear();
    }
}
