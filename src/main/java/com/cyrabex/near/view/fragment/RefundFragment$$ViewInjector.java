/*
 * Binds the refund form's title and four cells to the fragment and wires three click handlers: the
 * reason cell to clickReason, tv_close to clickClose and the submit button to clickSubmit. Each
 * required view is found by id, with a description used when a view is missing, and cast to its
 * field type. The close and submit views are looked up only for their listeners and stored in no
 * field. For that reason, reset clears only the five fields that inject assigns.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class RefundFragment$$ViewInjector<T extends RefundFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder,
                       final T target,
                       final Object source) {
        // Holds whichever view is currently getting a click listener; it is reassigned for each of
        // the three.
        View view;
        target.tvTitle = finder.castView(
                finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'");
        target.cellOrderId = finder.castView(finder.findRequiredView(source,
                                                                     R.id.refund_cell_orderid,
                                                                     "field 'cellOrderId'"),
                                             R.id.refund_cell_orderid, "field 'cellOrderId'");
        target.cellOrderMoney = finder.castView(finder.findRequiredView(source,
                                                                        R.id.refund_cell_ordermoney,
                                                                        "field 'cellOrderMoney'"),
                                                R.id.refund_cell_ordermoney, "field 'cellOrderMoney'");
        // One lookup provides both the cellReason field and its listener.
        view = finder.findRequiredView(source, R.id.refund_cell_reason,
                                       "field 'cellReason' and method 'clickReason'");
        target.cellReason = finder.castView(view, R.id.refund_cell_reason, "field 'cellReason'");
        view.setOnClickListener(new RefundFragment$$ViewInjector$1(this, target));
        target.cellPhone = finder.castView(finder.findRequiredView(source,
                                                                   R.id.refund_cell_phone,
                                                                   "field 'cellPhone'"),
                                           R.id.refund_cell_phone, "field 'cellPhone'");
        // Views bound only to a method still use findRequiredView, so a layout without these ids
        // fails during injection.
        view = finder.findRequiredView(source, R.id.tv_close, "method 'clickClose'");
        view.setOnClickListener(new RefundFragment$$ViewInjector$2(this, target));
        view = finder.findRequiredView(source, R.id.refund_btn_submit, "method 'clickSubmit'");
        view.setOnClickListener(new RefundFragment$$ViewInjector$3(this, target));
    }

    @Override
    public void reset(final T target) {
        target.tvTitle = null;
        target.cellOrderId = null;
        target.cellOrderMoney = null;
        target.cellReason = null;
        target.cellPhone = null;
    }
}
