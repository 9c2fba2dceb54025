// Stand-in for AndroidX's Fragment: lifecycle hooks under their obfuscated names (A onAttach,
// B onCreate, C onCreateView) and access to the host activity set by the pager adapter.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public Activity host;
    public boolean hasOptionsMenu;

    public Fragment() {
    }

    public void A(Context context) {
    }

    public void B(Bundle savedInstanceState) {
    }

    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void T(boolean hasMenu) {
        hasOptionsMenu = hasMenu;
    }

    public Context N() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public String v(int resId) {
        return N().getString(resId);
    }

    public Context j() {
        return host;
    }

    public Activity e() {
        return host;
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
