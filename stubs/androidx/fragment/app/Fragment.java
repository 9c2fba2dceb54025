// Stand-in for AndroidX's Fragment: the lifecycle hooks the pager adapter calls and access to the
// host activity it sets.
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

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        hasOptionsMenu = hasMenu;
    }

    public Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public String getString(int resId) {
        return requireContext().getString(resId);
    }

    public Context getContext() {
        return host;
    }

    public Activity getActivity() {
        return host;
    }

    /**
     * With no host this throws NullPointerException, where AndroidX throws IllegalStateException
     * for a fragment not attached to an activity.
     */
    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
