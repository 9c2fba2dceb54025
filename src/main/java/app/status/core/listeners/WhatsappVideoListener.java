package app.status.core.listeners;

import com.valritro.gbwhasapp.Activities.VideoStreamingActivity;

/**
 * Shares the activity's video to the messenger's package only.
 */
public class WhatsappVideoListener extends ShareVideoListener {

    public WhatsappVideoListener(VideoStreamingActivity activity) {
        super(activity, "com.whatsapp");
    }
}
