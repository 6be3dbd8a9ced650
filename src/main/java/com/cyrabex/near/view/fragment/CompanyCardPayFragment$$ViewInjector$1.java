/*
 * Click handler for the commit layout. The debouncing base class drops rapid repeat clicks, and
 * each accepted click calls the fragment's clickPay to start payment.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyCardPayFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final CompanyCardPayFragment$$ViewInjector injector;
    final CompanyCardPayFragment fragment;

    CompanyCardPayFragment$$ViewInjector$1(CompanyCardPayFragment$$ViewInjector injector, CompanyCardPayFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.clickPay();
        return;
    }
}
