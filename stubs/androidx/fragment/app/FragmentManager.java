// Stand-in for AndroidX's FragmentManager: holds the activity that hosts the fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {
    public final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }
}
