/*
 * Binds each view field of OrderDetailFragment to the view with the matching id in its layout, and
 * wires click listeners that forward to the fragment's click methods. inject first lets the base
 * refresh-fragment injector bind its own views. It then looks each id up with findRequiredView,
 * casts it to the field's type where the field is narrower than View, and stores it on the target.
 * reset undoes this by clearing every field it set, after the base reset. The fragment's fields
 * and click methods must stay non-private, since this class writes and calls them directly.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.view.widget.CommonSubmitButtonView;
import com.cyrabex.near.view.widget.CouponChoseView;
import com.cyrabex.near.view.widget.MoneyTextView;
import com.cyrabex.near.view.widget.OrderTakeoutProgressView;
import com.cyrabex.near.view.widget.PaySuccessShareView;

/**
 * The type bound on T lets this injector reach OrderDetailFragment's fields and methods, while
 * extending the base injector chains binding and clearing up the class hierarchy.
 */
public class OrderDetailFragment$$ViewInjector<T extends OrderDetailFragment> extends BaseRefreshFragment$$ViewInjector<T> {
  /**
   * target is declared final because every anonymous click listener below captures it and calls
   * back into it when a view is tapped.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own views before this class binds the fragment's, so an id missing
    // from the base set fails here first.
    super.inject(finder, target, source);

    // One local is reused for every lookup; each field is assigned before the next lookup
    // overwrites it.
    View view;
    // findRequiredView throws when the id is absent, using the quoted description in its message,
    // so the layout must contain every id looked up in this method.
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    // The description names both the field and the click method, because a missing tv_close would
    // break both bindings.
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'clickClose'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    // The listener goes on the same view just stored in tvClose, so tapping the close text calls
    // clickClose.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // p0 is the tapped view and is not used; the debouncing base class drops a repeat click
        // delivered before its re-enable post runs, so fast double taps reach clickClose once.
        @Override public void doClick(View p0) {
          target.clickClose();
        }
      });
    // castView checks the found view against the field's declared type, here SimpleDraweeView, and
    // fails with the description if the layout uses another class.
    view = finder.findRequiredView(source, R.id.dv_order_goods_img, "field 'dvGoodsPic'");
    target.dvGoodsPic = finder.castView(view, R.id.dv_order_goods_img, "field 'dvGoodsPic'");
    view = finder.findRequiredView(source, R.id.iv_invalid, "field 'ivInvalid'");
    target.ivInvalid = finder.castView(view, R.id.iv_invalid, "field 'ivInvalid'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_order_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.tv_exchange_code, "field 'tvExchangeCode'");
    target.tvExchangeCode = finder.castView(view, R.id.tv_exchange_code, "field 'tvExchangeCode'");
    view = finder.findRequiredView(source, R.id.tv_code_status, "field 'tvCodeStatus'");
    target.tvCodeStatus = finder.castView(view, R.id.tv_code_status, "field 'tvCodeStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.rl_pay_time, "field 'rlPayTime'");
    target.rlPayTime = finder.castView(view, R.id.rl_pay_time, "field 'rlPayTime'");
    // Divider views are stored as plain View, so no cast is needed and any view class in the
    // layout is accepted.
    view = finder.findRequiredView(source, R.id.view_line_pay_time, "field 'viewLinePayTime'");
    target.viewLinePayTime = view;
    // The submit button is both a field, used to show loading and price, and the trigger for
    // clickOrderPay.
    view = finder.findRequiredView(source, R.id.common_v_submit, "field 'vSubmit' and method 'clickOrderPay'");
    target.vSubmit = finder.castView(view, R.id.common_v_submit, "field 'vSubmit'");
    // Repeat taps are damped here and again by the fragment's own submitting flag, so a pay
    // request is not started twice from one burst of taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickOrderPay();
        }
      });
    // The price rows looked up here are shown or hidden by the fragment's showOrder according to
    // whether the order is paid.
    view = finder.findRequiredView(source, R.id.rl_coupon_price, "field 'rlCouponPrice'");
    target.rlCouponPrice = finder.castView(view, R.id.rl_coupon_price, "field 'rlCouponPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.rl_real_price, "field 'rlRealPrice'");
    target.rlRealPrice = finder.castView(view, R.id.rl_real_price, "field 'rlRealPrice'");
    view = finder.findRequiredView(source, R.id.ll_exchange_info, "field 'llExchangeInfo'");
    target.llExchangeInfo = finder.castView(view, R.id.ll_exchange_info, "field 'llExchangeInfo'");
    view = finder.findRequiredView(source, R.id.ll_contact_service, "field 'llContactService'");
    target.llContactService = finder.castView(view, R.id.ll_contact_service, "field 'llContactService'");
    view = finder.findRequiredView(source, R.id.rl_order_address, "field 'rlOrderAddress'");
    target.rlOrderAddress = finder.castView(view, R.id.rl_order_address, "field 'rlOrderAddress'");
    view = finder.findRequiredView(source, R.id.rl_order_contact, "field 'rlOrderContact'");
    target.rlOrderContact = finder.castView(view, R.id.rl_order_contact, "field 'rlOrderContact'");
    view = finder.findRequiredView(source, R.id.tv_order_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_order_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_order_address_detail, "field 'tvOrderAddress'");
    target.tvOrderAddress = finder.castView(view, R.id.tv_order_address_detail, "field 'tvOrderAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'tvOrderRemark'");
    target.tvOrderRemark = finder.castView(view, R.id.tv_order_remark, "field 'tvOrderRemark'");
    view = finder.findRequiredView(source, R.id.rl_order_remark, "field 'rlOrderRemark'");
    target.rlOrderRemark = finder.castView(view, R.id.rl_order_remark, "field 'rlOrderRemark'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.view_line_contact, "field 'viewLineContact'");
    target.viewLineContact = view;
    view = finder.findRequiredView(source, R.id.view_line_address, "field 'viewLineAddress'");
    target.viewLineAddress = view;
    view = finder.findRequiredView(source, R.id.ll_last_time, "field 'llPayLastTime'");
    target.llPayLastTime = finder.castView(view, R.id.ll_last_time, "field 'llPayLastTime'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_time_tip, "field 'tvTimeTip'");
    target.tvTimeTip = finder.castView(view, R.id.tv_time_tip, "field 'tvTimeTip'");
    view = finder.findRequiredView(source, R.id.tv_exchange_time, "field 'tvExchangeTime'");
    target.tvExchangeTime = finder.castView(view, R.id.tv_exchange_time, "field 'tvExchangeTime'");
    view = finder.findRequiredView(source, R.id.tv_take_out_order_status, "field 'tvTakeoutOrderStatus'");
    target.tvTakeoutOrderStatus = finder.castView(view, R.id.tv_take_out_order_status, "field 'tvTakeoutOrderStatus'");
    view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine2 = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_exchange_address, "field 'tvExchangeAddress'");
    target.tvExchangeAddress = finder.castView(view, R.id.tv_exchange_address, "field 'tvExchangeAddress'");
    view = finder.findRequiredView(source, R.id.view_line_phone_num, "field 'viewLinePhoneNum'");
    target.viewLinePhoneNum = view;
    view = finder.findRequiredView(source, R.id.pay_tv_real_price, "field 'tvRealPrice'");
    target.tvRealPrice = finder.castView(view, R.id.pay_tv_real_price, "field 'tvRealPrice'");
    view = finder.findRequiredView(source, R.id.pay_tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.pay_tv_total_price, "field 'tvTotalPrice'");
    // couponView is a custom widget; its layout entry must be a CouponChoseView or the cast fails
    // at bind time.
    view = finder.findRequiredView(source, R.id.coupon_v_chose, "field 'couponView'");
    target.couponView = finder.castView(view, R.id.coupon_v_chose, "field 'couponView'");
    view = finder.findRequiredView(source, R.id.view_progress, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.view_progress, "field 'progressView'");
    // shareView is shown and fed data by clickShare2ObtainCouponBtn after the coupon-share button
    // is tapped.
    view = finder.findRequiredView(source, R.id.success_v_share, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.success_v_share, "field 'shareView'");
    // viewCouponShare is kept as a field so the fragment can toggle its visibility, and it also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.view_obtain_coupon, "field 'viewCouponShare' and method 'clickShare2ObtainCouponBtn'");
    target.viewCouponShare = view;
    // Tapping the coupon-share view calls clickShare2ObtainCouponBtn, which hides this same view
    // again.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickShare2ObtainCouponBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    // rl_goods_info is looked up only to attach a listener; no field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_goods_info, "method 'clickGoodsInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickGoodsInfo();
        }
      });
    // The contact-restaurant text is listener-only; the fragment reads the phone number from its
    // model when tapped.
    view = finder.findRequiredView(source, R.id.tv_contact_restaurant, "method 'clickContactRestaurant'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickContactRestaurant();
        }
      });
    // The contact-service text is listener-only as well; its enclosing row is the separately bound
    // llContactService field.
    view = finder.findRequiredView(source, R.id.tv_contact_service, "method 'clickContactService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickContactService();
        }
      });
  }

  /**
   * reset clears fields in the same set inject filled, after the base reset, so a fragment that
   * outlives its view holds no detached views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    // Only fields are nulled; the three listener-only views above have no field here.
    target.rlParent = null;
    target.tvClose = null;
    target.dvGoodsPic = null;
    target.ivInvalid = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvExchangeCode = null;
    target.tvCodeStatus = null;
    target.tvOrderNum = null;
    target.tvPhoneNum = null;
    target.tvPayTime = null;
    target.rlPayTime = null;
    target.viewLinePayTime = null;
    target.vSubmit = null;
    target.rlCouponPrice = null;
    target.tvCouponPrice = null;
    target.rlRealPrice = null;
    target.llExchangeInfo = null;
    target.llContactService = null;
    target.rlOrderAddress = null;
    target.rlOrderContact = null;
    target.tvContact = null;
    target.tvOrderAddress = null;
    target.tvOrderRemark = null;
    target.rlOrderRemark = null;
    target.ivArrow = null;
    target.viewLineContact = null;
    target.viewLineAddress = null;
    target.llPayLastTime = null;
    target.tvTime = null;
    target.tvTimeTip = null;
    target.tvExchangeTime = null;
    target.tvTakeoutOrderStatus = null;
    target.viewLine2 = null;
    target.tvTitle = null;
    target.tvExchangeAddress = null;
    target.viewLinePhoneNum = null;
    target.tvRealPrice = null;
    target.tvTotalPrice = null;
    target.couponView = null;
    target.progressView = null;
    target.shareView = null;
    target.viewCouponShare = null;
    target.rlContent = null;
  }
}
