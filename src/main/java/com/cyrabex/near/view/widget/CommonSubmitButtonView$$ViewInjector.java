/*
 * Binds the submit button's container layout, its label and its price view by id onto
 * CommonSubmitButtonView, casting each to its field type; reset clears all three fields. A
 * required id missing from the inflated layout fails in the finder's lookup.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class CommonSubmitButtonView$$ViewInjector<T extends com.cyrabex.near.view.widget.CommonSubmitButtonView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_ll_confirm, "field 'llPayConfirm'");
    target.payLayout = finder.castView(view, R.id.pay_ll_confirm, "field 'llPayConfirm'");
    view = finder.findRequiredView(source, R.id.pay_tv_confirm, "field 'tvPayConfirm'");
    target.confirmText = finder.castView(view, R.id.pay_tv_confirm, "field 'tvPayConfirm'");
    view = finder.findRequiredView(source, R.id.pay_tv_price, "field 'tvPayPrice'");
    target.priceText = finder.castView(view, R.id.pay_tv_price, "field 'tvPayPrice'");
  }

  @Override public void reset(T target) {
    target.payLayout = null;
    target.confirmText = null;
    target.priceText = null;
  }
}
