/*
 * Binds the list item's nine child views to its fields by resource id. findRequiredView throws
 * with the quoted field description if an id is missing, and castView throws if a view is not of
 * the field's type. No click listeners are attached here.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class SpecialSaleListItemView$$ViewInjector<T extends SpecialSaleListItemView> implements ButterKnife.Injector<T> {
  /**
   * Runs from the SpecialSaleListItemView constructor right after inflation, so every field is set
   * before setData can run.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dv_goods_pic, "field 'dvGoodsPic'");
    target.dvGoodsPic = finder.castView(view, R.id.dv_goods_pic, "field 'dvGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_special_sale_type, "field 'tvSpecialSaleType'");
    target.tvSpecialSaleType = finder.castView(view, R.id.tv_special_sale_type, "field 'tvSpecialSaleType'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_special_price, "field 'tvSpecialPrice'");
    target.tvSpecialPrice = finder.castView(view, R.id.tv_special_price, "field 'tvSpecialPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_status, "field 'tvGoodsStatus'");
    target.tvGoodsStatus = finder.castView(view, R.id.tv_goods_status, "field 'tvGoodsStatus'");
    view = finder.findRequiredView(source, R.id.tv_date_tag_name, "field 'tvDateTagName'");
    target.tvDateTagName = finder.castView(view, R.id.tv_date_tag_name, "field 'tvDateTagName'");
    view = finder.findRequiredView(source, R.id.tv_special_sale_date, "field 'tvSpecialSaleDate'");
    target.tvSpecialSaleDate = finder.castView(view, R.id.tv_special_sale_date, "field 'tvSpecialSaleDate'");
    // rl_goods_info is the block whose background setData switches between a gradient and
    // transparent.
    view = finder.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo'");
    target.rlGoodsInfo = finder.castView(view, R.id.rl_goods_info, "field 'rlGoodsInfo'");
  }

  /**
   * Nulls the same nine fields so the item stops holding its child views; the views themselves are
   * left as they are.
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
