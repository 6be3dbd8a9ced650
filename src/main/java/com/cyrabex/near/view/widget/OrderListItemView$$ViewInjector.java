/*
 * Finds the views of an order list item by id inside the inflated source and stores them in the
 * item's package-private fields, then attaches click listeners to the pay button and the row.
 * OrderListItemView's constructor reaches it through ButterKnife.inject right after inflating its
 * layout, and reset clears the same fields. The quoted field names are only the descriptions shown
 * when a lookup fails.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class OrderListItemView$$ViewInjector<T extends OrderListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view does not match
    // the field type, so a layout missing any of these ids fails at inject time.
    view = finder.findRequiredView(source, R.id.dv_order_goods_img, "field 'dvOrderGoodsImg'");
    target.goodsImage = finder.castView(view, R.id.dv_order_goods_img, "field 'dvOrderGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'");
    target.goodsName = finder.castView(view, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_order_operate, "field 'tvOrderOperate' and method 'clickPayBtn'");
    target.payButton = finder.castView(view, R.id.tv_order_operate, "field 'tvOrderOperate'");
    // tv_order_operate is both the payButton field and the pay click target.
    view.setOnClickListener(new OrderListItemView$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.statusText = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.timeText = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.ll_order_count_down, "field 'llCountDown'");
    target.countDownLayout = finder.castView(view, R.id.ll_order_count_down, "field 'llCountDown'");
    view = finder.findRequiredView(source, R.id.tv_goods_total_price, "field 'tvRealPrice'");
    target.realPriceText = finder.castView(view, R.id.tv_goods_total_price, "field 'tvRealPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.goodsNumText = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tvTotalPriceLabel'");
    target.totalPriceLabel = finder.castView(view, R.id.tv1, "field 'tvTotalPriceLabel'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tvGoodsNumLabel'");
    target.goodsNumLabel = finder.castView(view, R.id.tv2, "field 'tvGoodsNumLabel'");
    view = finder.findRequiredView(source, R.id.iv_take_out_order_tag, "field 'ivTakeOutOrderTag'");
    target.takeOutTag = finder.castView(view, R.id.iv_take_out_order_tag, "field 'ivTakeOutOrderTag'");
    // rl_parent gets only a listener; no field holds it, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_parent, "method 'clickItem'");
    view.setOnClickListener(new OrderListItemView$$ViewInjector$2(this, target));
  }

  /**
   * Nulls every injected field but leaves the listeners attached to the views.
   */
  @Override public void reset(T target) {
    target.goodsImage = null;
    target.goodsName = null;
    target.payButton = null;
    target.statusText = null;
    target.timeText = null;
    target.countDownLayout = null;
    target.realPriceText = null;
    target.goodsNumText = null;
    target.totalPriceLabel = null;
    target.goodsNumLabel = null;
    target.takeOutTag = null;
  }
}
