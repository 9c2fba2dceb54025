/*
 * Closes the given photo popup when the view it is attached to is clicked.
 */
package app.statussaver.gallery;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final PhotoPopup dialog;

    public DismissClickListener(PhotoPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
