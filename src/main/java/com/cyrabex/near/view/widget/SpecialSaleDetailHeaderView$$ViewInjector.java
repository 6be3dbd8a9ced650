/*
 * Binds the header view's child views to its fields by resource id and wires two click handlers.
 * In inject, each findRequiredView call looks an id up in source, and castView assigns the result
 * to the matching field of target; the description string names that field in any error. The
 * tv_buy and ll_publish_note views also get debouncing listeners that call back into target. reset
 * nulls every bound field but leaves the listeners attached to the views.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class SpecialSaleDetailHeaderView$$ViewInjector<T extends SpecialSaleDetailHeaderView> implements ButterKnife.Injector<T> {
  /**
   * Fields are bound in layout-id order. A missing id makes findRequiredView throw with its
   * description, and a view of the wrong type makes castView throw, so construction of the header
   * fails before any later field is set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dv_goods_pic, "field 'dvGoodsPic'");
    target.dvGoodsPic = finder.castView(view, R.id.dv_goods_pic, "field 'dvGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_time_type, "field 'tvTimeType'");
    target.tvTimeType = finder.castView(view, R.id.tv_time_type, "field 'tvTimeType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // tv_buy is both the tvBuy field and the click source for clickBuyBtn, which is why one lookup
    // description names both. The listener then holds target for as long as the view keeps the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'clickBuyBtn'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view.setOnClickListener(new SpecialSaleDetailHeaderView$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.tv_special_price, "field 'tvSpecialPrice'");
    target.tvSpecialPrice = finder.castView(view, R.id.tv_special_price, "field 'tvSpecialPrice'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_surplus_count, "field 'tvSurplusCount'");
    target.tvSurplusCount = finder.castView(view, R.id.tv_surplus_count, "field 'tvSurplusCount'");
    // The id tv_note_count feeds the tvPostCount field, whose text setPostCount writes.
    view = finder.findRequiredView(source, R.id.tv_note_count, "field 'tvPostCount'");
    target.tvPostCount = finder.castView(view, R.id.tv_note_count, "field 'tvPostCount'");
    view = finder.findRequiredView(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = finder.castView(view, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    view = finder.findRequiredView(source, R.id.layout_shop_info, "field 'shopInfoView'");
    target.shopInfoView = finder.castView(view, R.id.layout_shop_info, "field 'shopInfoView'");
    view = finder.findRequiredView(source, R.id.rl_buyer, "field 'rlBuyer'");
    target.rlBuyer = finder.castView(view, R.id.rl_buyer, "field 'rlBuyer'");
    view = finder.findRequiredView(source, R.id.tv_buyer_num, "field 'tvBuyerNum'");
    target.tvBuyerNum = finder.castView(view, R.id.tv_buyer_num, "field 'tvBuyerNum'");
    view = finder.findRequiredView(source, R.id.tv_redeem_time, "field 'tvRedeemTime'");
    target.tvRedeemTime = finder.castView(view, R.id.tv_redeem_time, "field 'tvRedeemTime'");
    view = finder.findRequiredView(source, R.id.tv_redeem_date, "field 'tvRedeemDate'");
    target.tvRedeemDate = finder.castView(view, R.id.tv_redeem_date, "field 'tvRedeemDate'");
    // R.id.parent is the root layout that the global-layout listener later measures for
    // getHeaderHeight.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.dv_buyer_user_avatar1, "field 'buyerAvatar1'");
    target.buyerAvatar1 = finder.castView(view, R.id.dv_buyer_user_avatar1, "field 'buyerAvatar1'");
    view = finder.findRequiredView(source, R.id.dv_buyer_user_avatar2, "field 'buyerAvatar2'");
    target.buyerAvatar2 = finder.castView(view, R.id.dv_buyer_user_avatar2, "field 'buyerAvatar2'");
    view = finder.findRequiredView(source, R.id.dv_buyer_user_avatar3, "field 'buyerAvatar3'");
    target.buyerAvatar3 = finder.castView(view, R.id.dv_buyer_user_avatar3, "field 'buyerAvatar3'");
    view = finder.findRequiredView(source, R.id.dv_buyer_user_avatar4, "field 'buyerAvatar4'");
    target.buyerAvatar4 = finder.castView(view, R.id.dv_buyer_user_avatar4, "field 'buyerAvatar4'");
    view = finder.findRequiredView(source, R.id.dv_buyer_user_avatar5, "field 'buyerAvatar5'");
    target.buyerAvatar5 = finder.castView(view, R.id.dv_buyer_user_avatar5, "field 'buyerAvatar5'");
    // ll_publish_note is looked up only to attach the add-reply listener. No field keeps it, so
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_publish_note, "method 'clickAddReplyBtn'");
    view.setOnClickListener(new SpecialSaleDetailHeaderView$$ViewInjector$2(this, target));
  }

  /**
   * Clears the twenty-one fields set by inject so the header no longer holds its child views. The
   * click listeners stay on those views and still reference target.
   */
  @Override public void reset(T target) {
    target.dvGoodsPic = null;
    target.tvGoodsName = null;
    target.tvTimeType = null;
    target.tvTime = null;
    target.tvBuy = null;
    target.tvSpecialPrice = null;
    target.tvOriginPrice = null;
    target.tvSurplusCount = null;
    target.tvPostCount = null;
    target.tvGoodsDesc = null;
    target.shopInfoView = null;
    target.rlBuyer = null;
    target.tvBuyerNum = null;
    target.tvRedeemTime = null;
    target.tvRedeemDate = null;
    target.parent = null;
    target.buyerAvatar1 = null;
    target.buyerAvatar2 = null;
    target.buyerAvatar3 = null;
    target.buyerAvatar4 = null;
    target.buyerAvatar5 = null;
  }
}
