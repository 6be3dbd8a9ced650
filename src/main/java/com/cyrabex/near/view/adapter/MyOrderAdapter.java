/*
 * Backs a view pager with a fixed list of order-list fragments held by reference: the page count
 * is the list size, and each page returns the fragment at its index.
 */
package com.cyrabex.near.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyrabex.near.view.fragment.MyOrderListFragment;

import java.util.ArrayList;

public class MyOrderAdapter extends FragmentPagerAdapter {
    private ArrayList<MyOrderListFragment> fragments;

    public MyOrderAdapter(FragmentManager fm, ArrayList<MyOrderListFragment> fragments){
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
