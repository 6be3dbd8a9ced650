/*
 * Click listener attached to the refund submit button. It calls clickSubmit, which validates the
 * reason and phone before asking the presenter to apply the refund.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundFragment$$ViewInjector$3 extends DebouncingOnClickListener {

    final RefundFragment$$ViewInjector  injector;
    final RefundFragment                fragment;

    RefundFragment$$ViewInjector$3(final RefundFragment$$ViewInjector injector,
                                   final RefundFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.clickSubmit();
    }

}
