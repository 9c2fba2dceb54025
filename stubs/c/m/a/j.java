// Stand-in for AndroidX's FragmentManager (c.m.a.j): holds the activity that hosts the fragments.
package c.m.a;

import android.app.Activity;

public class j {
    public final Activity activity;

    public j(Activity activity) {
        this.activity = activity;
    }
}
