/*
 * Binds the nine views of a PayBillListAdapter.ViewHolder by resource id through ButterKnife.
 * inject finds each required view in the source, casts it to the field's type and stores it on the
 * holder. reset nulls the same nine fields and so undoes inject. The holder's bind method reads
 * all of these fields, so inject has to have run before it.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class PayBillListAdapter$ViewHolder$$ViewInjector<T extends PayBillListAdapter.ViewHolder>
  implements ButterKnife.Injector<T> {

  public PayBillListAdapter$ViewHolder$$ViewInjector() {
  }

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup passes the field name, so a missing view or a view of the wrong type is reported
    // against that field. findRequiredView fails instead of returning null.
    target.ivShop = (SimpleDraweeView) finder
      .castView(finder.findRequiredView(source, R.id.shop_iv_icon,
        "field \'ivShop\'"), R.id.shop_iv_icon, "field \'ivShop\'");
    target.tvName = (TextView) finder
      .castView(finder.findRequiredView(source, R.id.shop_tv_name,
        "field \'tvName\'"), R.id.shop_tv_name, "field \'tvName\'");
    target.tvAddress = (TextView) finder
      .castView(finder.findRequiredView(source, R.id.shop_tv_address,
        "field \'tvAddress\'"), R.id.shop_tv_address, "field \'tvAddress\'");
    target.tvDiscount = (TextView) finder
      .castView(finder.findRequiredView(source, R.id.shop_tv_discount,
        "field \'tvDiscount\'"), R.id.shop_tv_discount, "field \'tvDiscount\'");
    target.tvTime = (TextView) finder
      .castView(finder.findRequiredView(source, R.id.shop_tv_time,
        "field \'tvTime\'"), R.id.shop_tv_time, "field \'tvTime\'");
    // The divider is an ImageView, and bind hides it under the last shop.
    target.ivDivider = (ImageView) finder
      .castView(finder.findRequiredView(source, R.id.shop_iv_divider,
        "field \'ivDivider\'"), R.id.shop_iv_divider, "field \'ivDivider\'");
    target.tvShopCategory = (TextView) finder
      .castView(finder.findRequiredView(source, R.id.tv_shop_category,
        "field \'tvShopCategory\'"), R.id.tv_shop_category,
        "field \'tvShopCategory\'");
    target.tvShopConsume = (TextView) finder.castView(
      finder.findRequiredView(source, R.id.tv_shop_consume,
        "field \'tvShopConsume\'"), R.id.tv_shop_consume,
      "field \'tvShopConsume\'");
    target.tvPaymentCount = (TextView) finder.castView(
      finder.findRequiredView(source, R.id.tv_payment_count,
        "field \'tvPaymentCount\'"), R.id.tv_payment_count,
      "field \'tvPaymentCount\'");
  }

  /**
   * Dropping every reference means the holder no longer holds on to its views.
   */
  @Override
  public void reset(T target) {
    target.ivShop = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDiscount = null;
    target.tvTime = null;
    target.ivDivider = null;
    target.tvShopCategory = null;
    target.tvShopConsume = null;
    target.tvPaymentCount = null;
  }
}
