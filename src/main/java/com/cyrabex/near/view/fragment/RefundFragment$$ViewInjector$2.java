/*
 * Click listener attached to the close view of the refund form. It calls clickClose, which
 * finishes the hosting activity without setting a result.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundFragment$$ViewInjector$2 extends DebouncingOnClickListener {

    final RefundFragment$$ViewInjector  injector;
    final RefundFragment                fragment;

    RefundFragment$$ViewInjector$2(final RefundFragment$$ViewInjector injector,
                                   final RefundFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.clickClose();
    }

}
