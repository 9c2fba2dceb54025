// Stand-in for AndroidX's NotificationManagerCompat (c.h.b.j): the platform NotificationManager,
// plus a main-looper handler (c_2) that posts queued notify tasks (a).
package c.h.b;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {
    public static final Object f = new Object();
    public static c_2 g;
    public final Context a_4;
    public final NotificationManager b_4;

    public j(Context context) {
        a_4 = context;
        b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static class a {
        public final String packageName;
        public final int id;
        public final String tag;
        public final Notification notification;

        public a(String packageName, int id, String tag, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }

    public static class c_2 {
        public final Handler d_4;

        public c_2(Context context) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Tasks go straight to NotificationManager.notify on the main looper and packageName
            // is ignored; AndroidX hands them to bound side-channel services from a background
            // thread.
            d_4 = new Handler(Looper.getMainLooper(), message -> {
                a task = (a) message.obj;
                manager.notify(task.tag, task.id, task.notification);
                return true;
            });
        }
    }
}
