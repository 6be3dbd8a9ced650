/*
 * Click listener bound to the close view; each click the base class lets through calls the
 * fragment's closePage, which goes back or finishes the activity depending on showBack.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyCardPaySuccessFragment$$ViewInjector$2 extends DebouncingOnClickListener {

    CompanyCardPaySuccessFragment$$ViewInjector$2(CompanyCardPaySuccessFragment$$ViewInjector injector, CompanyCardPaySuccessFragment companyCardPaySuccessFragment) {
        super();
        this.injector = injector;
        this.fragment = companyCardPaySuccessFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.closePage();
    }


    /**
     * Only fragment is used; injector is stored and never read here.
     */
    final CompanyCardPaySuccessFragment$$ViewInjector injector;
    final CompanyCardPaySuccessFragment fragment;
}
