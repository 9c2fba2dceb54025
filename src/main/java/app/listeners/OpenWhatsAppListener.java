/*
 * On a dialog button press, asks the package manager for the launch intent of a fixed package and
 * starts it. If there is none, it shows a long toast instead, and either way it dismisses the
 * dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.valritro.gbwhasapp.Activities.MainActivity;

public class OpenWhatsAppListener implements DialogInterface.OnClickListener{

    public final MainActivity activity;

    public OpenWhatsAppListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent waIntent = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
        // getLaunchIntentForPackage returns null when that package is absent or has no launcher
        // entry.
        if (waIntent != null) {
            activity.startActivity(waIntent);
        } else {
            Toast.makeText(activity, "WhatsApp Is Not Installed In Your Phone", Toast.LENGTH_LONG).show();
        }
        dialogInterface.dismiss();
    }
}
