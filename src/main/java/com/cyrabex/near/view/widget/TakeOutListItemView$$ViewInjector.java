/*
 * Binds a take-out row's image, name, price, original-price, buy and shop-name views to the row's
 * fields, and wires two click listeners. One listener sits on the buy view and calls clickBuyBtn;
 * the other sits on the rl_parent container and calls clickCell. Every view is required, so a
 * missing id or a wrong type makes inject fail. reset nulls the six fields but leaves both
 * listeners attached to their views.
 */
package com.cyrabex.near.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class TakeOutListItemView$$ViewInjector<T extends TakeOutListItemView> implements ButterKnife.Injector<T> { @Override public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.dv_goods_pic, "field 'dvGoodsImg'");
    target.image = ((SimpleDraweeView)finder.castView(view, R.id.dv_goods_pic, "field 'dvGoodsImg'"));
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = ((TextView)finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'"));
    view = finder.findRequiredView(source, R.id.tv_buy_price, "field 'tvBuyPrice'");
    // buyPrice must be a MoneyTextView in the layout, since the row calls its setNearText.
    target.buyPrice = ((MoneyTextView)finder.castView(view, R.id.tv_buy_price, "field 'tvBuyPrice'"));
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.originPrice = ((TextView)finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'"));
    view = finder.findRequiredView(source, R.id.tv_takeout_buy, "field 'tvBuy' and method 'clickBuyBtn'");
    target.tvBuy = ((TextView)finder.castView(view, R.id.tv_takeout_buy, "field 'tvBuy'"));
    // The listener is attached to the looked-up view before view is reused for the shop-name
    // lookup.
    view.setOnClickListener(new TakeOutListItemView$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.shopName = ((TextView)finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'"));
    ((View) finder.findRequiredView(source, R.id.rl_parent, "method 'clickCell'")).setOnClickListener(new TakeOutListItemView$$ViewInjector$2(this, target));
  }

  @Override
  public void reset(T target)
  {
    target.image = null;
    target.tvGoodsName = null;
    target.buyPrice = null;
    target.originPrice = null;
    target.tvBuy = null;
    target.shopName = null;
  }
}
