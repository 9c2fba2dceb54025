// Stand-in for the app-rating library's "rate" button: opens the store page and stops asking.
package e.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Always opens the Play Store page, never reading options, then disables further prompts.
 */
public class b_2 implements DialogInterface.OnClickListener {
    public final e_2 options;
    public final Context context;
    public final f listener;

    public b_2(e_2 options, Context context, f listener) {
        this.options = options;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        context.getSharedPreferences("android_rate_pref_file", 0).edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
        if (listener != null) {
            listener.a(which);
        }
    }
}
