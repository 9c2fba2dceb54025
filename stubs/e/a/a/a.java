// Stand-in for the app-rating library's manager: holds the prompt's settings for MainActivity.
package e.a.a;

import android.content.Context;

public class a {
    public static a g;

    public Context a;
    public e_2 b;
    // install days, launch times, remind interval days
    public int c;
    public int d;
    public int e;
    public boolean f;

    public a(Context context) {
        a = context;
        b = new e_2();
    }

    // True when at least the given number of days have passed since the date (ms).
    public static boolean a(long date, int days) {
        return System.currentTimeMillis() - date >= days * 86400000L;
    }
}
