/*
 * Click listener that the refund-success injector attaches to the close view. For each click its
 * base class lets through, doClick calls the fragment's clickClose, which finishes the hosting
 * activity.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBillSuccessFragment$$ViewInjector$1 extends DebouncingOnClickListener {

    final PayBillSuccessFragment$$ViewInjector  injector;
    final PayBillSuccessFragment                fragment;

    PayBillSuccessFragment$$ViewInjector$1(final PayBillSuccessFragment$$ViewInjector injector,
                                           final PayBillSuccessFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.clickClose();
    }

}
