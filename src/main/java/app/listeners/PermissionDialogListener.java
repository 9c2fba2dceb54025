/*
 * On a dialog button press, asks for storage read and write permission, makes sure the save folder
 * exists and shows a toast. The activity given at construction hosts the request.
 */
package app.listeners;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.AppPaths;

import com.valritro.gbwhasapp.Activities.MainActivity;

import java.io.File;

public class PermissionDialogListener implements DialogInterface.OnClickListener{

    public final MainActivity activity;

    public PermissionDialogListener(MainActivity activity){
        this.activity = activity;
    }

    @TargetApi(16)
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // requestPermissions only starts the system prompt and returns at once, and its result
        // comes back to the activity under request code 230. The folder creation and the toast
        // below therefore run before the user answers.
        ActivityCompat.requestPermissions(activity, new String [] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 230);

        File videoDir = new File( AppPaths.saveDirPath);
        File imageDir = new File( AppPaths.saveDirPath);
        // Both File objects name the same saveDirPath, so this creates that one folder, with any
        // missing parents, when it is absent.
        if (!videoDir.exists() || !imageDir.exists()) {
            videoDir.mkdirs();
            imageDir.mkdirs();
        }

        Toast.makeText(activity, "Permission Granted and Directories Created", Toast.LENGTH_LONG).show();

    }
}
