// Stand-in for AppCompat's AlertController: only its AlertParams, filled by AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Unlike AppCompat's class, this stub lays out no dialog and only holds AlertParams.
 */
public class AlertController {

    public static class AlertParams {
        public final Context mContext;
        public int mIconId;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable;

        public AlertParams(Context context) {
            mContext = context;
            mCancelable = true;
        }
    }
}
