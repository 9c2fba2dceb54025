// Stand-in for the app-rating library's "later" button: the reminder interval starts now.
package e.a.a;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Restarts the reminder interval from now, then reports the pressed button.
 */
public class c_2 implements DialogInterface.OnClickListener {
    public final Context context;
    public final f listener;

    public c_2(Context context, f listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.getSharedPreferences("android_rate_pref_file", 0).edit().putLong("android_rate_remind_interval", System.currentTimeMillis()).apply();
        if (listener != null) {
            listener.a(which);
        }
    }
}
