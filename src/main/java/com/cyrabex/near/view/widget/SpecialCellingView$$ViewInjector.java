/*
 * Binds the fields of SpecialCellingView to children of an inflated layout through ButterKnife's
 * Finder, and attaches the buy button's click listener. findRequiredView fails on a missing id, so
 * the layout must hold all nine ids, and castView must match each field's type. reset nulls the
 * fields.
 */
package com.cyrabex.near.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class SpecialCellingView$$ViewInjector<T extends SpecialCellingView>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.timeLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_time, "field 'llTime'"), R.id.ll_time, "field 'llTime'"));
    target.timeType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time_type, "field 'tvTimeType'"), R.id.tv_time_type, "field 'tvTimeType'"));
    target.time = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'"));
    target.header = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.dv_special_celling, "field 'dvHeader'"), R.id.dv_special_celling, "field 'dvHeader'"));
    target.originPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'"), R.id.tv_origin_price, "field 'tvOriginPrice'"));
    target.surplusNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_surplus_num, "field 'tvSurplusNum'"), R.id.tv_surplus_num, "field 'tvSurplusNum'"));
    target.specialPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_special_price, "field 'tvSpecialPrice'"), R.id.tv_special_price, "field 'tvSpecialPrice'"));
    // The buy view is looked up once and used for both the field and the click listener, so the
    // description names both uses.
    View buyView = (View)finder.findRequiredView(source, R.id.tv_scare_buying, "field 'tvScareBuying' and method 'clickBuy'");
    target.buyButton = ((TextView)finder.castView(buyView, R.id.tv_scare_buying, "field 'tvScareBuying'"));
    // A click reaches target.onBuyClick, which reads topicDetail and so needs setData to have run.
    buyView.setOnClickListener(new SpecialCellingView$$ViewInjector$1(this, target));
    // ShopInfoView is cast like the built-in widgets, so reply_v_shop must be of that type.
    target.shopInfo = ((ShopInfoView)finder.castView((View)finder.findRequiredView(source, R.id.reply_v_shop, "field 'shopInfoView'"), R.id.reply_v_shop, "field 'shopInfoView'"));
  }
  
  @Override
  public void reset(T target)
  {
    // Clears all nine fields. The click listener on the buy view stays attached.
    target.timeLayout = null;
    target.timeType = null;
    target.time = null;
    target.header = null;
    target.originPrice = null;
    target.surplusNum = null;
    target.specialPrice = null;
    target.buyButton = null;
    target.shopInfo = null;
  }
}
