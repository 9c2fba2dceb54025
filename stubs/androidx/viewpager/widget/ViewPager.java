// Stand-in for AndroidX's ViewPager: a FrameLayout whose children are the adapter's pages, one
// shown at a time; window insets go through the project's ViewPagerInsetsListener.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import app.viewpager.adapter.ViewPagerInsetsListener;

import c.h.j.w;

public class ViewPager extends FrameLayout {
    public FragmentPagerAdapter adapter;
    public int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewPagerInsetsListener insetsListener = new ViewPagerInsetsListener(this);
        setOnApplyWindowInsetsListener((view, insets) -> insetsListener.a(view, new w(insets)).toWindowInsets());
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        adapter.startUpdate(this);
        // Every page is made at once, while AndroidX ViewPager makes only the current page and one
        // on each side by default.
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.instantiateItem(this, i, null);
        }
        adapter.finishUpdate(this);
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? VISIBLE : GONE);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
