/*
 * Click listener that the injector attaches to the whole loading overlay. For each click its base
 * class lets through, it calls the fragment's clickReload, which repeats the payment-state request
 * only while the reload hint is visible.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBillSuccessFragment$$ViewInjector$2 extends DebouncingOnClickListener {

    final PayBillSuccessFragment$$ViewInjector  injector;
    final PayBillSuccessFragment                fragment;

    PayBillSuccessFragment$$ViewInjector$2(final PayBillSuccessFragment$$ViewInjector injector,
                                           final PayBillSuccessFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.clickReload();
    }

}
