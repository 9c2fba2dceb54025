// Stand-in for AppCompat's AlertDialog (c.b.c.i) and its Builder (i.a): builds a platform
// AlertDialog from the AlertController.b_2 params.
package c.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class i extends AlertDialog {

    public i(Context context, int theme) {
        super(context, theme);
    }

    public static class a {
        public final AlertController.b_2 a;
        public final int theme;

        public a(Context context) {
            this(context, 0);
        }

        public a(Context context, int theme) {
            this.a = new AlertController.b_2(context);
            this.theme = theme;
        }

        public i a() {
            i dialog = new i(a.a, theme);
            dialog.setTitle(a.e);
            if (a.c != 0) {
                dialog.setIcon(a.c);
            }
            dialog.setMessage(a.g);
            if (a.h != null) {
                dialog.setButton(BUTTON_POSITIVE, a.h, a.i);
            }
            if (a.j != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.j, a.k);
            }
            dialog.setCancelable(a.l);
            return dialog;
        }

        public i b() {
            i dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
