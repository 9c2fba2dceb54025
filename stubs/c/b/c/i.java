// Stand-in for AppCompat's AlertDialog (c.b.c.i) and its Builder (i.a): builds a platform
// AlertDialog from the AlertController.AlertParams params.
package c.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class i extends AlertDialog {

    public i(Context context, int theme) {
        super(context, theme);
    }

    public static class a {
        public final AlertController.AlertParams a;
        public final int theme;

        public a(Context context) {
            this(context, 0);
        }

        public a(Context context, int theme) {
            this.a = new AlertController.AlertParams(context);
            this.theme = theme;
        }

        public i a() {
            i dialog = new i(a.mContext, theme);
            dialog.setTitle(a.mTitle);
            if (a.mIconId != 0) {
                dialog.setIcon(a.mIconId);
            }
            dialog.setMessage(a.mMessage);
            if (a.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, a.mPositiveButtonText, a.mPositiveButtonListener);
            }
            if (a.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.mNegativeButtonText, a.mNegativeButtonListener);
            }
            dialog.setCancelable(a.mCancelable);
            return dialog;
        }

        public i b() {
            i dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
