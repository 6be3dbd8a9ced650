/*
 * Pages one TakeOutListFragment per tab in a ViewPager, with the tab's name as the page title.
 * setTabs replaces the tabs and clears the tracked fragments. Because getItemPosition always
 * answers POSITION_NONE, the pager then drops and recreates every page. getItem adds each fragment
 * it creates to the tracked list and destroyItem removes it, and getFragments returns that list.
 */
package com.cyrabex.near.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.cyrabex.near.app.NearFragment;
import com.cyrabex.near.view.fragment.TakeOutListFragment;
import com.cyrabex.near.view.viewmodel.TakeOutTabViewModel;

import java.util.ArrayList;
import java.util.List;

public class TakeOutAdapter extends FragmentStatePagerAdapter {

    private List<TakeOutTabViewModel> tabs = null;
    private List<NearFragment> fragments = null;

    public TakeOutAdapter(FragmentManager fm) {
        super(fm);
        tabs = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    public void setTabs(List<TakeOutTabViewModel> list) {
        fragments.clear();
        this.tabs = list;
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {

        // Each fragment is created with its tab's tag id and its page index.
        TakeOutListFragment f = TakeOutListFragment.newInstance(tabs.get(position).getTagId(), position);
        fragments.add(f);
        return f;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed from the tracked list before the base class detaches it, so getFragments stops
        // returning a destroyed page.
        fragments.remove(object);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes each notifyDataSetChanged rebuild all pages, so no
        // page keeps showing a replaced tab.
        return POSITION_NONE;
    }

    public List<NearFragment> getFragments() {
        return fragments;
    }
}
