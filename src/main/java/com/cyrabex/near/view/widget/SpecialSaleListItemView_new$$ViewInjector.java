/*
 * Binds the nine child views of a special-sale list row to the row's package-private fields, and
 * unbinds them again. inject looks up each id in the source through the finder, which fails with
 * the quoted field description if the view is missing. castView then checks the view's type before
 * the field is assigned. The row's setData uses these fields without null checks, so inject has to
 * run before any data is bound. reset sets the same nine fields to null, after which setData would
 * fail until inject runs again.
 */
package com.cyrabex.near.view.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class SpecialSaleListItemView_new$$ViewInjector<T extends SpecialSaleListItemView_new> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dv_goods_pic, "field 'dvGoodsPic'");
    target.dvGoodsPic = (SimpleDraweeView) finder.castView(view, R.id.dv_goods_pic, "field 'dvGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_special_sale_type, "field 'tvSpecialSaleType'");
    target.tvSpecialSaleType = (TextView) finder.castView(view, R.id.tv_special_sale_type, "field 'tvSpecialSaleType'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = (TextView) finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_special_price, "field 'tvSpecialPrice'");
    target.tvSpecialPrice = (TextView) finder.castView(view, R.id.tv_special_price, "field 'tvSpecialPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_status, "field 'tvGoodsStatus'");
    target.tvGoodsStatus = (TextView) finder.castView(view, R.id.tv_goods_status, "field 'tvGoodsStatus'");
    view = finder.findRequiredView(source, R.id.tv_date_tag_name, "field 'tvDateTagName'");
    target.tvDateTagName = (TextView) finder.castView(view, R.id.tv_date_tag_name, "field 'tvDateTagName'");
    view = finder.findRequiredView(source, R.id.tv_special_sale_date, "field 'tvSpecialSaleDate'");
    target.tvSpecialSaleDate = (TextView) finder.castView(view, R.id.tv_special_sale_date, "field 'tvSpecialSaleDate'");
    view = finder.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo'");
    target.rlGoodsInfo = (RelativeLayout) finder.castView(view, R.id.rl_goods_info, "field 'rlGoodsInfo'");
  }

  /**
   * This must null exactly the fields that inject assigned; a field added to inject without a
   * matching line here stays referenced after reset.
   */
  @Override public void reset(T target) {
    target.dvGoodsPic = null;
    target.tvSpecialSaleType = null;
    target.tvGoodsName = null;
    target.tvOriginPrice = null;
    target.tvSpecialPrice = null;
    target.tvGoodsStatus = null;
    target.tvDateTagName = null;
    target.tvSpecialSaleDate = null;
    target.rlGoodsInfo = null;
  }
}
