/*
 * Click listener for the loading overlay: each click that gets past the debounce calls
 * loadOrderDetail, which shows the spinner and asks the presenter for the order again.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBillOrderDetailFragment$$ViewInjector$2 extends DebouncingOnClickListener {
    final PayBillOrderDetailFragment$$ViewInjector injector;
    final com.cyrabex.near.view.fragment.PayBillOrderDetailFragment target;

    PayBillOrderDetailFragment$$ViewInjector$2(PayBillOrderDetailFragment$$ViewInjector payBillOrderDetailFragment$$ViewInjector, PayBillOrderDetailFragment payBillOrderDetailFragment) {
        this.injector = payBillOrderDetailFragment$$ViewInjector;
        this.target = payBillOrderDetailFragment;
    }

    /**
     * The clicked view is ignored; the reload uses whatever orderId the fragment holds at that
     * moment.
     */
    @Override
    public void doClick(View p) {
        this.target.loadOrderDetail();
    }
}
