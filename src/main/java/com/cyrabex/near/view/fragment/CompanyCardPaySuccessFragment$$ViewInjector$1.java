/*
 * Click listener bound to the title view in CompanyCardPaySuccessFragment$$ViewInjector; the base
 * class filters rapid repeat clicks, and each accepted click is passed on to the fragment's
 * onTitleClick.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyCardPaySuccessFragment$$ViewInjector$1 extends DebouncingOnClickListener {

    CompanyCardPaySuccessFragment$$ViewInjector$1(CompanyCardPaySuccessFragment$$ViewInjector injector, CompanyCardPaySuccessFragment companyCardPaySuccessFragment) {
        super();
        this.injector = injector;
        this.fragment = companyCardPaySuccessFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onTitleClick();
    }


    /**
     * Both references are held for the listener's lifetime, but only fragment is read, in doClick.
     */
    final CompanyCardPaySuccessFragment$$ViewInjector injector;
    final CompanyCardPaySuccessFragment fragment;
}
