/*
 * Backs a ViewPager with a ready-made list of page Views: instantiateItem adds the view for a
 * position to the container and returns it as the page key, and destroyItem removes it again.
 * Because getItemPosition always answers POSITION_NONE, each notifyDataSetChanged makes the pager
 * drop and rebuild every page.
 */
package com.cyrabex.near.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> views = new ArrayList<>();

    public ViewPagerAdapter(ArrayList<View> viewLists) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not show here.
        views.addAll(viewLists);
    }

    public void setViews(ArrayList<View> newLists) {
        // A null argument leaves the pages unchanged; the caller must still call
        // notifyDataSetChanged for the pager to pick up the new views.
        if (views != null && newLists != null) {
            views.clear();
            views.addAll(newLists);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inserted at child index 0 of the container and also serves as the page
        // object that isViewFromObject compares against.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After setViews the list may no longer hold the page being destroyed, so the page
        // object itself is removed.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as gone, which forces a full rebuild rather than letting the pager keep
        // existing pages.
        return POSITION_NONE;
    }
}
