/*
 * Binds TakeoutDetailFragment's views through ButterKnife. inject first lets the base-class
 * injector bind its own views. It then finds each required view by id in source and casts it into
 * the matching package-private field of the target. The back icon and the submit button also get
 * click listeners that call clickBackBtn and clickBuyBtn. reset undoes the binding by clearing the
 * same fields.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class TakeoutDetailFragment$$ViewInjector<T extends TakeoutDetailFragment> extends BaseRefreshFragment$$ViewInjector<T> {
  /**
   * findRequiredView fails with the given description when the id is absent from the inflated
   * layout, so each of these ids must exist in the fragment's layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    // One local is reused for every lookup; each castView result goes straight into a target
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBackBtn'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The ButterKnife debouncing listener ignores a rapid second tap, so a double tap on back does
    // not trigger clickBackBtn twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View v) {
          target.clickBackBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.dv_goods_pic, "field 'dvGoodsPic'");
    target.dvGoodsPic = finder.castView(view, R.id.dv_goods_pic, "field 'dvGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_special_price, "field 'tvSpecialPrice'");
    target.tvSpecialPrice = finder.castView(view, R.id.tv_special_price, "field 'tvSpecialPrice'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_buy_time, "field 'tvBuyTime'");
    target.tvBuyTime = finder.castView(view, R.id.tv_buy_time, "field 'tvBuyTime'");
    view = finder.findRequiredView(source, R.id.tv_deliver_time, "field 'tvDeliverTime'");
    target.tvDeliverTime = finder.castView(view, R.id.tv_deliver_time, "field 'tvDeliverTime'");
    view = finder.findRequiredView(source, R.id.dv_shop_pic, "field 'dvShopPic'");
    target.dvShopPic = finder.castView(view, R.id.dv_shop_pic, "field 'dvShopPic'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = finder.castView(view, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    // The submit view is both stored as commonVSubmit and wired to clickBuyBtn; its description
    // names both uses for the failure message.
    view = finder.findRequiredView(source, R.id.common_v_submit, "field 'commonVSubmit' and method 'clickBuyBtn'");
    target.commonVSubmit = finder.castView(view, R.id.common_v_submit, "field 'commonVSubmit'");
    // Uses the same debouncing as the back button, so a double tap runs clickBuyBtn once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View v) {
          target.clickBuyBtn();
        }
      });
  }

  /**
   * Clears every field that inject set, after the base reset; the fragment calls this through
   * ButterKnife.reset in onDestroyView.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.llContent = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.dvGoodsPic = null;
    target.tvGoodsName = null;
    target.tvSpecialPrice = null;
    target.tvOriginPrice = null;
    target.tvBuyTime = null;
    target.tvDeliverTime = null;
    target.dvShopPic = null;
    target.tvShopName = null;
    target.tvGoodsDesc = null;
    target.commonVSubmit = null;
  }
}
