// Stand-in for AppCompat's AlertDialog and its Builder: builds a platform AlertDialog from the
// builder's AlertController.AlertParams.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        public final AlertController.AlertParams P;
        public final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.P = new AlertController.AlertParams(context);
            this.theme = theme;
        }

        /**
         * AppCompat builds its dialog on AppCompatDialog, but this builds a platform AlertDialog.
         * It copies only the title, icon, message, both buttons and the cancelable flag.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext, theme);
            dialog.setTitle(P.mTitle);
            if (P.mIconId != 0) {
                dialog.setIcon(P.mIconId);
            }
            dialog.setMessage(P.mMessage);
            if (P.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            if (P.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            dialog.setCancelable(P.mCancelable);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
