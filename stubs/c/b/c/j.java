// Stand-in for AppCompat's AppCompatActivity (c.b.c.j): a platform Activity with a fragment
// manager (n()) and a delegate (r()) that sets a toolbar as the action bar.
package c.b.c;

import android.app.Activity;
import android.widget.Toolbar;

public class j extends Activity {
    private c.m.a.j fragmentManager;

    public c.m.a.j n() {
        if (fragmentManager == null) {
            fragmentManager = new c.m.a.j(this);
        }
        return fragmentManager;
    }

    public Delegate r() {
        return new Delegate(this);
    }

    public static class Delegate {
        public final Activity activity;

        public Delegate(Activity activity) {
            this.activity = activity;
        }

        public void y(Toolbar toolbar) {
            activity.setActionBar(toolbar);
        }
    }
}
