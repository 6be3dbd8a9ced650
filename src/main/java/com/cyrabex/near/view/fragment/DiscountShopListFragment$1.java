/*
 * Pull-to-refresh listener that asks the fragment's presenter to merge data with a start of 0, as
 * the fragment's other full reloads do; initView has created the presenter before any refresh can
 * fire.
 */
package com.cyrabex.near.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class DiscountShopListFragment$1 implements SwipeRefreshLayout.OnRefreshListener {

    DiscountShopListFragment$1(DiscountShopListFragment discountShopListFragment) {
        this.fragment = discountShopListFragment;
    }

    @Override
    public void onRefresh() {
        fragment.presenter.mergeData(0, fragment);
    }

    final DiscountShopListFragment fragment;
}
