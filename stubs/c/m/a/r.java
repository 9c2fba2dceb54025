// Stand-in for AndroidX's FragmentPagerAdapter (c.m.a.r): hosts each page's fragment in the
// manager's activity and adds the fragment's view to the pager.
package c.m.a;

import android.app.Activity;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.viewpager.adapter.PageAdapter;

public abstract class r extends PageAdapter {
    public final j manager;

    public r(j manager) {
        this.manager = manager;
    }

    public abstract int c();

    public abstract Fragment getItem(int position);

    public abstract CharSequence getPageTitle(int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public void instantiateItem(ViewGroup container, int position, Object object) {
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
