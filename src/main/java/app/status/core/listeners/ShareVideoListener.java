package app.status.core.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;

import com.valritro.gbwhasapp.Activities.VideoStreamingActivity;
import com.valritro.gbwhasapp.R;

import java.io.File;

/**
 * Sends the file at the activity's videoUrl with ACTION_SEND through a chooser, limited to
 * targetPackage when that is set.
 */
public class ShareVideoListener implements View.OnClickListener {

    public final VideoStreamingActivity activity;
    public final String targetPackage;

    public ShareVideoListener(VideoStreamingActivity activity) {
        this(activity, null);
    }

    public ShareVideoListener(VideoStreamingActivity activity, String targetPackage) {
        this.activity = activity;
        this.targetPackage = targetPackage;
    }

    @Override
    public void onClick(View view) {
        // An empty VM policy lets the file:// URI be handed to other apps.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.videoUrl)));
        if (targetPackage != null) {
            intent.setPackage(targetPackage);
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }
}
