// Stand-in for AppCompat's AppCompatActivity: a platform Activity with a fragment manager and a
// delegate that sets a toolbar as the action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    public Delegate getDelegate() {
        return new Delegate(this);
    }

    public static class Delegate {
        public final Activity activity;

        public Delegate(Activity activity) {
            this.activity = activity;
        }

        public void setSupportActionBar(Toolbar toolbar) {
            activity.setActionBar(toolbar);
        }
    }
}
