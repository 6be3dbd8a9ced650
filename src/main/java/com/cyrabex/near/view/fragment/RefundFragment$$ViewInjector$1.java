/*
 * Click listener attached to the refund reason cell. It calls clickReason, which logs an analytics
 * event and opens the reason screen for a result.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundFragment$$ViewInjector$1 extends DebouncingOnClickListener {

    final RefundFragment$$ViewInjector  injector;
    final RefundFragment                fragment;

    RefundFragment$$ViewInjector$1(final RefundFragment$$ViewInjector injector,
                                   final RefundFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.clickReason();
    }

}
