// Stand-in for AndroidX's ContextCompat (c.h.c.a): permission check through the platform.
package c.h.c;

import android.content.Context;

public class a {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
