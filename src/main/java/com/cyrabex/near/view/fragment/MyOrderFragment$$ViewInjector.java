/*
 * Binds the order screen's views onto a MyOrderFragment and wires their listeners: the order
 * ViewPager, the title, the three tab views with their point markers, and the close view. Each
 * lookup goes through findRequiredView, which fails when the id is absent from the layout; the
 * quoted text names the field or method that needed the view in that error. reset sets every
 * stored field to null so the fragment keeps no views once its view is destroyed. Listeners set
 * here stay on their views.
 */
package com.cyrabex.near.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class MyOrderFragment$$ViewInjector<T extends com.cyrabex.near.view.fragment.MyOrderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_order, "field 'vpOrder' and method 'onPageSelected'");
    target.viewPager = finder.castView(view, R.id.vp_order, "field 'vpOrder'");
    ((ViewPager) view).setOnPageChangeListener(new MyOrderFragment$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_special_sale, "field 'tvSpecialSale' and method 'clickSpecialSale'");
    target.specialSaleView = finder.castView(view, R.id.tv_special_sale, "field 'tvSpecialSale'");
    // A click on the special-sale view selects page 0 through selectFirstTab.
    view.setOnClickListener(new MyOrderFragment$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.buyView = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.tv_takeout, "field 'tvTakeout'");
    target.takeoutView = finder.castView(view, R.id.tv_takeout, "field 'tvTakeout'");
    view = finder.findRequiredView(source, R.id.rl_company_buy, "field 'rlCompanyBuy' and method 'clickBuy'");
    target.companyBuyLayout = finder.castView(view, R.id.rl_company_buy, "field 'rlCompanyBuy'");
    // The company-buy layout, not the buy text view, receives the click that selects page 1.
    view.setOnClickListener(new MyOrderFragment$$ViewInjector$3(this, target));
    view = finder.findRequiredView(source, R.id.iv_order_company_buy_point, "field 'ivOrderCompanyBuyPoint'");
    target.companyBuyPoint = finder.castView(view, R.id.iv_order_company_buy_point, "field 'ivOrderCompanyBuyPoint'");
    view = finder.findRequiredView(source, R.id.iv_order_take_out_point, "field 'ivOrderTakeOutPoint'");
    target.takeOutPoint = finder.castView(view, R.id.iv_order_take_out_point, "field 'ivOrderTakeOutPoint'");
    view = finder.findRequiredView(source, R.id.rl_take_out, "field 'rlTakeOut' and method 'clickTakeout'");
    target.takeOutLayout = finder.castView(view, R.id.rl_take_out, "field 'rlTakeOut'");
    // A click on the take-out layout selects page 2.
    view.setOnClickListener(new MyOrderFragment$$ViewInjector$4(this, target));
    view = finder.findRequiredView(source, R.id.tv_close, "method 'clickBack'");
    // The close view gets only a listener and is never stored on the target.
    view.setOnClickListener(new MyOrderFragment$$ViewInjector$5(this, target));
  }

  @Override public void reset(T target) {
    target.viewPager = null;
    target.titleView = null;
    target.specialSaleView = null;
    target.buyView = null;
    target.takeoutView = null;
    target.companyBuyLayout = null;
    target.companyBuyPoint = null;
    target.takeOutPoint = null;
    target.takeOutLayout = null;
  }
}
