// Stand-in for the app-rating library's "no" button: stops asking.
package e.a.a;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Turns off further prompts, then reports the pressed button.
 */
public class d_2 implements DialogInterface.OnClickListener {
    public final Context context;
    public final f listener;

    public d_2(Context context, f listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.getSharedPreferences("android_rate_pref_file", 0).edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
        if (listener != null) {
            listener.a(which);
        }
    }
}
