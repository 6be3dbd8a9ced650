/*
 * Binds the order fragment's widgets from its layout and wires eight click listeners, each of
 * which forwards to one fragment method. inject looks up each required view by id and casts it
 * into the matching field. For clickable views it attaches a listener at once, while the same view
 * is still held in the local variable. reset clears the seventeen stored fields but leaves the
 * listeners on their views. inject must run after the layout exists and before the fragment reads
 * any bound field, because initView uses those fields without null checks.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

/**
 * T may be the fragment or a subclass of it. The target fields are package-private, so this class
 * can assign them from the same package.
 */
public class TakeOutGoodsOrderFragment$$ViewInjector<T extends com.cyrabex.near.view.fragment.TakeOutGoodsOrderFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the object the finder searches for the ids. findRequiredView throws when an id is
   * missing, and its message includes the quoted description, so a layout lacking any of these ids
   * stops binding at that point. The quoted method names serve only as message text; they are not
   * the methods the listeners actually call.
   */
  @Override public void inject( final ButterKnife.Finder finder,  final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'clickTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The listener goes onto the view that was just cast; moving any reassignment of view above
    // this line would attach it to the wrong widget.
    view.setOnClickListener(new TakeOutGoodsOrderFragment$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.rl_order_add_address, "field 'rlAddAddress' and method 'clickCreateAddress'");
    target.rlAddAddress = finder.castView(view, R.id.rl_order_add_address, "field 'rlAddAddress'");
    view.setOnClickListener(new TakeOutGoodsOrderFragment$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, R.id.rl_order_address_detail, "field 'rlDetatilAddress' and method 'clickUpdateAddress'");
    target.rlDetailAddress = finder.castView(view, R.id.rl_order_address_detail, "field 'rlDetatilAddress'");
    view.setOnClickListener(new TakeOutGoodsOrderFragment$$ViewInjector$3(this, target));
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_contact_phone_num, "field 'tvContactPhoneNum'");
    target.tvContactPhoneNum = finder.castView(view, R.id.tv_contact_phone_num, "field 'tvContactPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_contact_address, "field 'tvContactAddress'");
    target.tvContactAddress = finder.castView(view, R.id.tv_contact_address, "field 'tvContactAddress'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_total_price, "field 'tvGoodsTotalPrice'");
    target.tvGoodsTotalPrice = finder.castView(view, R.id.tv_goods_total_price, "field 'tvGoodsTotalPrice'");
    view = finder.findRequiredView(source, R.id.iv_subtract, "field 'ivSubstract' and method 'clickSubtractNum'");
    target.ivSubtract = finder.castView(view, R.id.iv_subtract, "field 'ivSubstract'");
    view.setOnClickListener(new TakeOutGoodsOrderFragment$$ViewInjector$4(this, target));
    view = finder.findRequiredView(source, R.id.tv_order_note, "field 'tvOrderNote'");
    target.tvOrderNote = finder.castView(view, R.id.tv_order_note, "field 'tvOrderNote'");
    view = finder.findRequiredView(source, R.id.et_goods_count, "field 'etGoodsCount'");
    target.etGoodsCount = finder.castView(view, R.id.et_goods_count, "field 'etGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_deliver_time, "field 'tvDeliverTime'");
    target.tvDeliverTime = finder.castView(view, R.id.tv_deliver_time, "field 'tvDeliverTime'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pvLoading'");
    target.pvLoading = finder.castView(view, R.id.pb_loading, "field 'pvLoading'");
    view = finder.findRequiredView(source, R.id.tv_routine_price, "field 'tvRoutinePrice'");
    target.tvRoutinePrice = finder.castView(view, R.id.tv_routine_price, "field 'tvRoutinePrice'");
    view = finder.findRequiredView(source, R.id.common_v_submit, "field 'vSubmit' and method 'clickOrderConfirm'");
    target.vSubmit = finder.castView(view, R.id.common_v_submit, "field 'vSubmit'");
    view.setOnClickListener(new TakeOutGoodsOrderFragment$$ViewInjector$5(this, target));
    view = finder.findRequiredView(source, R.id.coupon_v_chose, "field 'couponView'");
    target.couponView = finder.castView(view, R.id.coupon_v_chose, "field 'couponView'");
    // The back, order-note and add views get only a listener. No field keeps them, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view.setOnClickListener(new TakeOutGoodsOrderFragment$$ViewInjector$6(this, target));
    view = finder.findRequiredView(source, R.id.rl_order_note, "method 'clickAddOrderNote'");
    view.setOnClickListener(new TakeOutGoodsOrderFragment$$ViewInjector$7(this, target));
    view = finder.findRequiredView(source, R.id.iv_add, "method 'clickAddNum'");
    view.setOnClickListener(new TakeOutGoodsOrderFragment$$ViewInjector$8(this, target));
  }

  /**
   * Nulls every field that inject stored, which is why the fragment null-checks vSubmit and
   * couponView in its late callbacks. Listeners stay attached to the old views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.rlAddAddress = null;
    target.rlDetailAddress = null;
    target.tvContact = null;
    target.tvContactPhoneNum = null;
    target.tvContactAddress = null;
    target.tvGoodsName = null;
    target.tvGoodsTotalPrice = null;
    target.ivSubtract = null;
    target.tvOrderNote = null;
    target.etGoodsCount = null;
    target.tvDeliverTime = null;
    target.pvLoading = null;
    target.tvRoutinePrice = null;
    target.vSubmit = null;
    target.couponView = null;
  }
}
