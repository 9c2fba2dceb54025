/*
 * Drives the contextual action bar shown while videos are being selected. Creating the mode
 * inflates the contextual menu and installs a SelectionListener on the fragment's adapter. Save,
 * share and delete each open a confirmation dialog whose Yes listener does the work and ends the
 * mode, while No just dismisses it. Ending the mode clears the shared selection, turns off the
 * adapter's selection mode through the fragment's action listener and redraws the grid.
 */
package app.statussaver.gallery;

import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.valritro.gbwhasapp.R;

import app.adapters.MediaCallbackWrapper;

import java.io.File;

public class VideoActionCallback implements ActionMode.Callback {

    /**
     * Set only by DeleteClickListener, to each file it deletes; starts as null.
     */
    public File pendingFile;
    public final VideoFragment fragment;

    public VideoActionCallback(VideoFragment fragment) {
        this.fragment = fragment;
        pendingFile = null;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.contextual_menu, menu);
        // The new listener replaces any earlier one, and the refresh redraws every row of the
        // grid.
        fragment.videoAdapter.checkCallback = new SelectionListener(this);
        fragment.videoAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework the menu was not changed, so nothing is refreshed here.
        return false;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save: {
                // The count is read when the item is tapped; 3 selected gives the message Save 3
                // Videos ?. Later changes to the selection do not update the dialog.
                int size = VideoFragment.selectedVideos.size();

                // The builder is kept on the fragment, and its dialog fields are filled in
                // directly rather than through setter calls.
                fragment.dialog = new AlertDialog.Builder(fragment.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                AlertController.AlertParams params = fragment.dialog.P;
                params.mTitle = "Confirm Save";
                params.mIconId = R.drawable.ic_saved;
                params.mMessage = "Save " + size + " Videos ?";
                params.mPositiveButtonText = "Yes";
                // The Yes listener gets this callback and the mode, so it can reach the fragment
                // and finish the mode once saving is done.
                params.mPositiveButtonListener = new SaveClickListener(this, mode);
                params.mNegativeButtonText = "No";
                params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                fragment.dialog.show();

                return true;
            }
            case R.id.share: {
                int size = VideoFragment.selectedVideos.size();
                fragment.dialog = new AlertDialog.Builder(fragment.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                AlertController.AlertParams params = fragment.dialog.P;
                params.mTitle = "Confirm Share";
                params.mIconId = R.drawable.ic_share_black;
                params.mMessage = "Share " + size + " Images ?";
                params.mPositiveButtonText = "Yes";
                params.mPositiveButtonListener = new ShareClickListener(this, mode);
                params.mNegativeButtonText = "No";
                params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                fragment.dialog.show();

                return true;
            }
            case R.id.delete: {
                int size = VideoFragment.selectedVideos.size();

                fragment.dialog = new AlertDialog.Builder(fragment.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                AlertController.AlertParams params = fragment.dialog.P;
                params.mTitle = "Confirm delete";
                params.mIconId = R.drawable.ic_delete_black;
                params.mMessage = "Delete " + size + " Videos ?";
                params.mPositiveButtonText = "Yes";
                params.mPositiveButtonListener = new DeleteClickListener(this, mode);
                params.mNegativeButtonText = "No";
                params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                fragment.dialog.show();

                return true;
            }


        }
        // Any other menu id is left unhandled by returning false.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Whichever way the mode ends, this resets the selection state so the next action mode
        // starts empty.
        mode.finish();
        VideoFragment.selectedVideos.clear();
        fragment.isActionMode = false;
        // The cast requires actionListener to be a MediaCallbackWrapper; any other type throws
        // ClassCastException, and null throws NullPointerException on the next line.
        MediaCallbackWrapper wrapper = (MediaCallbackWrapper) fragment.actionListener;
        wrapper.adapter.selectionMode = false;
        fragment.videoAdapter.notifyDataSetChanged();

    }


}
