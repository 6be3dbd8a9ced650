/*
 * Finds the four progress step texts and the progress container by id in the source view and
 * stores them in OrderTakeoutProgressView's fields; reset clears the same five fields. Each lookup
 * throws if the id is missing or the view has the wrong type, so the layout must contain all five.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class OrderTakeoutProgressView$$ViewInjector<T extends OrderTakeoutProgressView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_payed, "field 'tvPayed'");
    target.payedText = finder.castView(view, R.id.tv_payed, "field 'tvPayed'");
    view = finder.findRequiredView(source, R.id.tv_receive_order, "field 'tvReceiveOrder'");
    target.receiveOrderText = finder.castView(view, R.id.tv_receive_order, "field 'tvReceiveOrder'");
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery'");
    target.deliveryText = finder.castView(view, R.id.tv_delivery, "field 'tvDelivery'");
    view = finder.findRequiredView(source, R.id.tv_receive_goods, "field 'tvReceiveGoods'");
    target.receiveGoodsText = finder.castView(view, R.id.tv_receive_goods, "field 'tvReceiveGoods'");
    // progressLayout is the container whose height and background OrderTakeoutProgressView sets
    // later.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.progressLayout = finder.castView(view, R.id.ll_parent, "field 'llParent'");
  }

  @Override public void reset(T target) {
    target.payedText = null;
    target.receiveOrderText = null;
    target.deliveryText = null;
    target.receiveGoodsText = null;
    target.progressLayout = null;
  }
}
