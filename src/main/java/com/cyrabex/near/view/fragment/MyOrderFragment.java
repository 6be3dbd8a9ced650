/*
 * Hosts the order screen: three MyOrderListFragment pages, for order types 1, 2 and 3, in a
 * ViewPager. Tab views highlight the current page, and point markers flag pending company-buy and
 * take-out orders. ButterKnife binds the views in onCreateView and resets them in onDestroyView.
 * setupPages runs from onViewCreated; it builds the pages and sets the initial marker visibility
 * from the app config engine. Tab clicks and pager swipes both end in updateTabs. Opening tab 1 or
 * 2 hides its marker and clears the matching config flag. Activity results are forwarded to every
 * page.
 */
package com.cyrabex.near.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearFragment;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.adapter.MyOrderAdapter;

import java.util.ArrayList;

public class MyOrderFragment extends NearFragment {

    public static MyOrderFragment newInstance() {
        return new MyOrderFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, null);
        // Binding happens before onViewCreated, so setupPages can use every bound field.
        ButterKnife.inject(this, view);
        return view;
    }

    ViewPager viewPager;
    TextView titleView;
    TextView specialSaleView;
    TextView buyView;
    TextView takeoutView;

    RelativeLayout companyBuyLayout;
    ImageView companyBuyPoint;

    ImageView takeOutPoint;

    RelativeLayout takeOutLayout;

    //关联的viewpager
    private ArrayList<MyOrderListFragment> pages;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPages();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void setupPages() {
        titleView.setText(getResources().getString(R.string.my_order_title));
        pages = new ArrayList<>();
        pages.add(MyOrderListFragment.newInstance(1));
        pages.add(MyOrderListFragment.newInstance(2));
        pages.add(MyOrderListFragment.newInstance(3));
        viewPager.setAdapter(new MyOrderAdapter(getChildFragmentManager(), pages));
        // With only three pages, a limit of 3 keeps every page alive whichever page is current.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        // This highlights the special-sale tab to match the pager's first page.
        updateTabs(0);
        // Each marker shows only when the config engine reports a pending order of that kind;
        // opening that tab later hides the marker and clears the flag.
        if (NearApplication.getInstance().getAppConfigDataEngine().hasCompanyOrder()) {
            companyBuyPoint.setVisibility(View.VISIBLE);
        } else {
            companyBuyPoint.setVisibility(View.GONE);
        }

        if (NearApplication.getInstance().getAppConfigDataEngine().hasTakeOutOrder()) {
            takeOutPoint.setVisibility(View.VISIBLE);
        } else {
            takeOutPoint.setVisibility(View.GONE);
        }
    }

    /**
     * The host activity must implement SingleFragmentActivity.ChildFragmentManager, or this cast
     * throws ClassCastException.
     */
    void closeHost() {
        ((SingleFragmentActivity.ChildFragmentManager)getActivity()).onFragmentBack();
    }

    /**
     * The highlight is updated before the smooth scroll. If the page actually changes, the pager
     * then calls onPageSelected, which runs updateTabs again with the same position.
     */
    void selectFirstTab() {
        updateTabs(0);
        viewPager.setCurrentItem(0, true);
    }


    void selectSecondTab() {
        updateTabs(1);
        viewPager.setCurrentItem(1, true);
    }

    void selectThirdTab() {
        updateTabs(2);
        viewPager.setCurrentItem(2, true);
    }

    @OnPageChange(R.id.vp_order)
    void onPageSelected(int pos) {
        updateTabs(pos);
    }

    /**
     * Positions outside 0 to 2 change nothing. Position 1, for example, deselects the other two
     * tabs, hides the company-buy marker and stores false in the config engine, so setupPages
     * hides that marker on later visits.
     */
    private void updateTabs(int pos) {
        switch (pos) {
            case 0:
                specialSaleView.setSelected(true);
                companyBuyLayout.setSelected(false);
                takeOutLayout.setSelected(false);
                break;
            case 1:
                companyBuyPoint.setVisibility(View.GONE);
                NearApplication.getInstance().getAppConfigDataEngine().setHasCompanyOrder(false);
                specialSaleView.setSelected(false);
                companyBuyLayout.setSelected(true);
                takeOutLayout.setSelected(false);
                break;
            case 2:
                takeOutPoint.setVisibility(View.GONE);
                NearApplication.getInstance().getAppConfigDataEngine().setHasTakeOutOrder(false);
                specialSaleView.setSelected(false);
                companyBuyLayout.setSelected(false);
                takeOutLayout.setSelected(true);
                break;
        }
    }

    /**
     * Results go to every page before the base handling; MyOrderListFragment passes them on only
     * while a payment is in progress.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (MyOrderListFragment fragment : pages) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
