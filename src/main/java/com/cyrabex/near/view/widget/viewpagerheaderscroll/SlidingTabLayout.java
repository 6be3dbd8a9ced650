/*
 * Builds one centred title per pager page inside the scrolling strip, taps a title to move the
 * pager there, and colours the current page's title through a page-change listener. setViewPager
 * reads the adapter's count and titles at the moment it is called, so the pager needs its adapter
 * first, and later adapter changes need another call. setDistributeEvenly only affects tabs built
 * after it. selectTab casts every strip child to TextView, which holds because setViewPager adds
 * nothing else.
 */
package com.cyrabex.near.view.widget.viewpagerheaderscroll;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.near.R;

/**
 * A strip of the pager's page titles: a tap shows that page, and the current page's title is
 * marked. With distributeEvenly the titles share the strip's width.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabStrip;
    private boolean distributeEvenly;
    private ViewPager viewPager;
    /**
     * A single final listener instance lets setViewPager remove it before adding it, so calling
     * setViewPager again on the same pager never registers it twice.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the strip to the scroll view's width when the titles are
        // narrower, which the weighted tabs need in order to share that width.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Old tabs are cleared so a repeated call rebuilds the strip instead of appending a second
        // set.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // The null check sits in the loop condition, so a pager without an adapter gets an empty
        // strip.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // 15 dp turned into pixels; at density 2.0 this is 30 px on each side.
            int padding = (int) (15 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share, e.g. three tabs in a 900 px
            // strip get 300 px each; otherwise each tab is as wide as its text and the strip
            // scrolls.
            LinearLayout.LayoutParams params = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabStrip.addView(tab, params);
        }
        // The page listener only fires on later changes, so the pager's current page is marked
        // here once.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        // A position outside the tab range leaves every title in the unselected colour.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(getResources().getColor(
                    i == position ? R.color.palette_orange : R.color.palette_black_light));
        }
    }
}
