// Stand-in for Material's TabLayout: a row with one tab per pager page (its title, an optional
// icon); clicking a tab shows that page, and the tab of the shown page is marked.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Unlike Material's TabLayout, this registers no page-change listener, so the marked tab
     * follows only tab clicks and this first call, not swipes or later adapter changes.
     */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        FragmentPagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = new Tab(getContext());
            tab.setText(adapter.getPageTitle(i));
            int index = i;
            tab.setOnClickListener(view -> {
                pager.setCurrentItem(index);
                select(index);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        select(pager.getCurrentItem());
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getTabAt(i).setSelected(i == index);
            getTabAt(i).setTextColor(i == index ? 0xFF075E54 : Color.GRAY);
        }
    }

    public Tab getTabAt(int index) {
        return (Tab) getChildAt(index);
    }

    public static class Tab extends TextView {
        public int icon;

        public Tab(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }

        public void setIcon(int iconRes) {
            icon = iconRes;
            setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        }
    }
}
