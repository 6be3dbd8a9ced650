/*
 * Click listener for the refund row: each click that gets past the debounce calls startRefund,
 * which logs an analytics event and opens the refund screen.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBillOrderDetailFragment$$ViewInjector$4 extends DebouncingOnClickListener {
    final PayBillOrderDetailFragment$$ViewInjector injector;
    final com.cyrabex.near.view.fragment.PayBillOrderDetailFragment target;

    PayBillOrderDetailFragment$$ViewInjector$4(PayBillOrderDetailFragment$$ViewInjector payBillOrderDetailFragment$$ViewInjector, PayBillOrderDetailFragment payBillOrderDetailFragment) {
        this.injector = payBillOrderDetailFragment$$ViewInjector;
        this.target = payBillOrderDetailFragment;
    }

    /**
     * Any outcome of the refund screen reaches the fragment's onActivityResult, not this listener.
     */
    @Override
    public void doClick(View p) {
        this.target.startRefund();
    }
}
