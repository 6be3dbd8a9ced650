/*
 * Click listener bound to the loading overlay; each click the base class passes on calls the
 * fragment's reloadOrder.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyCardPaySuccessFragment$$ViewInjector$3 extends DebouncingOnClickListener {

    CompanyCardPaySuccessFragment$$ViewInjector$3(CompanyCardPaySuccessFragment$$ViewInjector injector, CompanyCardPaySuccessFragment companyCardPaySuccessFragment) {
        super();
        this.injector = injector;
        this.fragment = companyCardPaySuccessFragment;
    }

    @Override
    public void doClick(View view) {
        // reloadOrder acts only when the reload text is visible and a presenter exists, so clicks
        // during loading, or on an order model passed in arguments, change nothing.
        fragment.reloadOrder();
    }


    final CompanyCardPaySuccessFragment$$ViewInjector injector;
    final CompanyCardPaySuccessFragment fragment;
}
