/*
 * Closes the video streaming activity when the view it listens to is clicked, by calling finish on
 * the activity given at construction.
 */
package app.listeners;

import android.view.View;

import com.valritro.gbwhasapp.Activities.VideoStreamingActivity;

public final class FinishActivityListener implements View.OnClickListener {

    public final VideoStreamingActivity activity;

    public FinishActivityListener(VideoStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
