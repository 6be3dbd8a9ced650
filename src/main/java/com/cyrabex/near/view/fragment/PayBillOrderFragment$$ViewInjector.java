/*
 * Binds the pay-bill fragment's view fields to views found by id in the source and wires two click
 * handlers: the submit button calls clickPay and the back icon calls clickBack. The fragment's
 * fields stay null until inject has run, and reset nulls them again. Each
 * DebouncingOnClickListener ignores taps that come in quick succession, so a fast double tap does
 * not fire its action twice.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class PayBillOrderFragment$$ViewInjector<T extends com.cyrabex.near.view.fragment.PayBillOrderFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails when its id is absent from the source. Each castView then fails,
   * using the quoted description, if the view does not match the field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The same view fills the vSubmit field and also receives the clickPay listener, which is why
    // the description names both.
    view = finder.findRequiredView(source, R.id.common_v_submit, "field 'vSubmit' and method 'clickPay'");
    target.vSubmit = finder.castView(view, R.id.common_v_submit, "field 'vSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickPay();
        }
      });
    view = finder.findRequiredView(source, R.id.buy_et_consume, "field 'etConsume'");
    target.etConsume = finder.castView(view, R.id.buy_et_consume, "field 'etConsume'");
    view = finder.findRequiredView(source, R.id.buy_tv_discountdes, "field 'tvDiscountDes'");
    target.tvDiscountDes = finder.castView(view, R.id.buy_tv_discountdes, "field 'tvDiscountDes'");
    view = finder.findRequiredView(source, R.id.buy_tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.buy_tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.buy_ll_extrades, "field 'extraDesView'");
    // extraDesView is declared as a plain View, so it is assigned without a cast.
    target.extraDesView = view;
    view = finder.findRequiredView(source, R.id.buy_iv_extrades, "field 'ivExtraDes'");
    target.ivExtraDes = finder.castView(view, R.id.buy_iv_extrades, "field 'ivExtraDes'");
    view = finder.findRequiredView(source, R.id.buy_tv_extrades, "field 'tvExtraDes'");
    target.tvExtraDes = finder.castView(view, R.id.buy_tv_extrades, "field 'tvExtraDes'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_title_right, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.shop_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.shop_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.coupon_v_chose, "field 'couponView'");
    target.couponView = finder.castView(view, R.id.coupon_v_chose, "field 'couponView'");
    // The back icon has no field. It is looked up only to attach the clickBack listener, so reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBack();
        }
      });
  }

  /**
   * Only the fields are nulled. Click listeners that are already attached stay on their views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.vSubmit = null;
    target.etConsume = null;
    target.tvDiscountDes = null;
    target.tvDiscount = null;
    target.extraDesView = null;
    target.ivExtraDes = null;
    target.tvExtraDes = null;
    target.tvRightTitle = null;
    target.tvTime = null;
    target.couponView = null;
  }
}
