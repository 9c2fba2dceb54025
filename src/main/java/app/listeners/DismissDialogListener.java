/*
 * Closes the dialog on any button press. The activity passed to the constructor is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.valritro.gbwhasapp.Activities.MainActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener{

    public DismissDialogListener(MainActivity ignored){}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
