// Stand-in for AppCompat's AlertController: only its params type b_2 (AlertParams), filled by
// c.b.c.i.a.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {

    public static class b_2 {
        public final Context a;
        public int c;
        public CharSequence e;
        public CharSequence g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        public boolean l;

        public b_2(Context context) {
            a = context;
            l = true;
        }
    }
}
