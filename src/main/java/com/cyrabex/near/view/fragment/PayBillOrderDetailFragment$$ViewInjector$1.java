/*
 * Click listener for the close view: each click that gets past the debounce calls closeHost on the
 * fragment given to the constructor.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBillOrderDetailFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final PayBillOrderDetailFragment$$ViewInjector injector;
    final com.cyrabex.near.view.fragment.PayBillOrderDetailFragment target;

    PayBillOrderDetailFragment$$ViewInjector$1(PayBillOrderDetailFragment$$ViewInjector payBillOrderDetailFragment$$ViewInjector, PayBillOrderDetailFragment payBillOrderDetailFragment) {
        this.injector = payBillOrderDetailFragment$$ViewInjector;
        this.target = payBillOrderDetailFragment;
    }

    /**
     * The clicked view is ignored, and the target is fixed at construction, so one instance serves
     * one fragment.
     */
    @Override
    public void doClick(View p) {
        this.target.closeHost();
    }
}
