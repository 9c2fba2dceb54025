// Stand-in for AndroidX's FragmentPagerAdapter: hosts each page's fragment in the
// manager's activity and adds the fragment's view to the pager.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.viewpager.adapter.PageAdapter;

public abstract class FragmentPagerAdapter extends PageAdapter {
    public final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public abstract CharSequence getPageTitle(int position);

    @Override
    public void instantiateItem(ViewGroup container, int position, Object object) {
        // AndroidX adds the fragment through a transaction that runs at finishUpdate; here
        // onAttach, onCreate and onCreateView run at once and the view is added directly.
        Fragment fragment = getItem(position);
        Activity activity = manager.activity;
        fragment.host = activity;
        fragment.onAttach(activity);
        fragment.onCreate(null);
        container.addView(fragment.onCreateView(LayoutInflater.from(activity), container, null));
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
