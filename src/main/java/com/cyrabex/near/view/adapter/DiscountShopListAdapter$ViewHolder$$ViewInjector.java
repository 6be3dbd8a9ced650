/*
 * Implements the ButterKnife injector for a shop row holder. inject looks up seven views by id in
 * the given source, casts each one to its field's type and assigns it to the holder. reset clears
 * the same seven fields, so the holder no longer refers to the row's views after reset. Each
 * lookup names its field in the description string, which ButterKnife uses in the message of the
 * exception thrown when a lookup or cast fails.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class DiscountShopListAdapter$ViewHolder$$ViewInjector<T extends DiscountShopListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every id here is required: a row layout missing any of them, or holding a view of the wrong
    // type, makes inject throw rather than leave a field null.
    view = finder.findRequiredView(source, R.id.shop_iv_icon, "field 'ivShop'");
    target.shopIcon = finder.castView(view, R.id.shop_iv_icon, "field 'ivShop'");
    view = finder.findRequiredView(source, R.id.shop_tv_name, "field 'tvName'");
    target.nameView = finder.castView(view, R.id.shop_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.shop_tv_address, "field 'tvAddress'");
    target.addressView = finder.castView(view, R.id.shop_tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.shop_tv_discount, "field 'tvDiscount'");
    target.discountView = finder.castView(view, R.id.shop_tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.shop_tv_time, "field 'tvTime'");
    target.timeView = finder.castView(view, R.id.shop_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.shop_tv_extra, "field 'tvExtra'");
    target.extraView = finder.castView(view, R.id.shop_tv_extra, "field 'tvExtra'");
    view = finder.findRequiredView(source, R.id.shop_iv_divider, "field 'ivDivider'");
    target.dividerView = finder.castView(view, R.id.shop_iv_divider, "field 'ivDivider'");
  }

  /**
   * Nulls exactly the fields that inject assigned, in the same order.
   */
  @Override public void reset(T target) {
    target.shopIcon = null;
    target.nameView = null;
    target.addressView = null;
    target.discountView = null;
    target.timeView = null;
    target.extraView = null;
    target.dividerView = null;
  }
}
