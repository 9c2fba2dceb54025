// Stand-in for AndroidX's NotificationCompat (c.h.b.f): the notification's extras.
package c.h.b;

import android.app.Notification;
import android.os.Bundle;

public class f {

    public static Bundle D(Notification notification) {
        return notification.extras;
    }
}
