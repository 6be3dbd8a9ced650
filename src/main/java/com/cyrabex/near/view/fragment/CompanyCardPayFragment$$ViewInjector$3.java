/*
 * Click handler for the coupon row. The debouncing base class drops rapid repeat taps, and each
 * accepted tap calls the fragment's clickChooseCoupon to open the coupon list.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyCardPayFragment$$ViewInjector$3 extends DebouncingOnClickListener {
    final CompanyCardPayFragment$$ViewInjector injector;
    final CompanyCardPayFragment fragment;

    CompanyCardPayFragment$$ViewInjector$3(CompanyCardPayFragment$$ViewInjector injector, CompanyCardPayFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.clickChooseCoupon();
        return;
    }
}
