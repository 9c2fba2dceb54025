// Stand-in for AndroidX's ActivityCompat (c.h.b.a): permission request through the platform.
package c.h.b;

import android.app.Activity;

public class a {
    public static int b = 0;

    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
