/*
 * Binds the goods order layout to its fragment. inject finds each view by id, casts it into the
 * matching package-private field, and hooks the submit, back and clear-phone views to submitOrder,
 * closeOrder and clearPhoneNum. reset nulls the ten stored fields, which the fragment's null
 * checks on submitView rely on.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class GoodsOrderFragment$$ViewInjector<T extends GoodsOrderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws, quoting the description string, when the id is missing.
    // castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.goodsNameView = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_total_price, "field 'tvGoodsTotalPrice'");
    target.totalPriceView = finder.castView(view, R.id.tv_goods_total_price, "field 'tvGoodsTotalPrice'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.phoneNumView = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    // The submit view is both stored in a field and given a click listener, so one lookup serves
    // both purposes.
    view = finder.findRequiredView(source, R.id.common_v_submit, "field 'vSubmit' and method 'clickOrderConfirm'");
    target.submitView = finder.castView(view, R.id.common_v_submit, "field 'vSubmit'");
    view.setOnClickListener(new GoodsOrderFragment$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pvLoading'");
    target.loadingView = finder.castView(view, R.id.pb_loading, "field 'pvLoading'");
    view = finder.findRequiredView(source, R.id.coupon_v_chose, "field 'couponView'");
    target.couponView = finder.castView(view, R.id.coupon_v_chose, "field 'couponView'");
    view = finder.findRequiredView(source, R.id.ll_out_region_tip, "field 'llTip'");
    target.outRegionTipLayout = finder.castView(view, R.id.ll_out_region_tip, "field 'llTip'");
    view = finder.findRequiredView(source, R.id.tv_out_region_tip, "field 'tvOutRegionTip'");
    target.outRegionTipView = finder.castView(view, R.id.tv_out_region_tip, "field 'tvOutRegionTip'");
    // The separator line is kept as a plain View because the fragment only toggles its visibility.
    view = finder.findRequiredView(source, R.id.view_line2, "field 'lineBelowTip'");
    target.lineBelowTipView = view;
    // The back and clear-phone views get listeners but no field, so reset has nothing of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view.setOnClickListener(new GoodsOrderFragment$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, R.id.tv_clear_phone_num, "method 'clickClearPhoneNum'");
    view.setOnClickListener(new GoodsOrderFragment$$ViewInjector$3(this, target));
  }

  /**
   * Only the field references are nulled; the listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.titleView = null;
    target.goodsNameView = null;
    target.totalPriceView = null;
    target.phoneNumView = null;
    target.submitView = null;
    target.loadingView = null;
    target.couponView = null;
    target.outRegionTipLayout = null;
    target.outRegionTipView = null;
    target.lineBelowTipView = null;
  }
}
