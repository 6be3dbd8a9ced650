/*
 * Turns a PaySuccessInfo into display values. Each getter checks that the info exists and that the
 * string field is non-empty, then returns the field as is or with MoneyUtil's yuan sign, or else a
 * fallback. The share notice alone builds its fallback from string resources, choosing between two
 * by hasCoupon.
 */
package com.cyrabex.near.view.viewmodel;

import android.text.TextUtils;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.PaySuccessInfo;
import com.cyrabex.near.utils.MoneyUtil;

public class PaySuccessViewModel extends NearViewModel {

    private PaySuccessInfo paySuccessInfo;

    public PaySuccessViewModel(PaySuccessInfo info) {
        this.paySuccessInfo = info;
    }

    /**
     * Returns -1 when no info is present, so none of the type checks below match.
     */
    public int getOrderType() {
        return paySuccessInfo != null ? paySuccessInfo.order_type : -1;
    }

    public boolean isOrderTypeSix() {
        return paySuccessInfo != null && getOrderType() == 6;
    }

    public boolean isOrderTypeThree() {
        return paySuccessInfo != null && getOrderType() == 3;
    }

    public boolean isOrderTypeFive() {
        return paySuccessInfo != null && getOrderType() == 5;
    }

    public String getRedeemCode() {
        // Blank and missing codes both produce "code error".
        String code = paySuccessInfo != null && !TextUtils.isEmpty(paySuccessInfo.redeem_code) ? paySuccessInfo.redeem_code : "code error";
        return code;
    }

    public String getDiscountPayText() {
        // Discount and coupon amounts fall back to the yuan sign with 0, while original and real
        // pay fall back to an empty string rather than an amount.
        String text = paySuccessInfo != null && !TextUtils.isEmpty(paySuccessInfo.discount_pay) ? MoneyUtil.withYuanSign(paySuccessInfo.discount_pay) : MoneyUtil.withYuanSign("0");
        return text;
    }

    public String getCouponAmountText() {
        String text = paySuccessInfo != null && !TextUtils.isEmpty(paySuccessInfo.coupon_amt) ? MoneyUtil.withYuanSign(paySuccessInfo.coupon_amt) : MoneyUtil.withYuanSign("0");
        return text;
    }

    public String getOriginalPayText() {
        String text = paySuccessInfo != null && !TextUtils.isEmpty(paySuccessInfo.original_pay) ? MoneyUtil.withYuanSign(paySuccessInfo.original_pay) : "";
        return text;
    }

    public String getRealPayText() {
        String text = paySuccessInfo != null && !TextUtils.isEmpty(paySuccessInfo.real_pay) ? MoneyUtil.withYuanSign(paySuccessInfo.real_pay) : "";
        return text;
    }

    public String getOrderId() {
        String orderId = paySuccessInfo != null && !TextUtils.isEmpty(paySuccessInfo.order_id) ? paySuccessInfo.order_id : "";
        return orderId;
    }

    public String getShopName() {
        String shopName = paySuccessInfo != null && !TextUtils.isEmpty(paySuccessInfo.shop_name) ? paySuccessInfo.shop_name : "";
        return shopName;
    }

    public boolean hasCoupon() {
        // Only the value 1 counts as having a coupon; missing info gives false.
        return paySuccessInfo != null && paySuccessInfo.has_coupon == 1 ? true : false;
    }

    public String getShareNotice() {
        // A non-empty share_notice from the info takes priority. Otherwise the coupon-specific
        // resource text is used when hasCoupon is true, and the plain share text when it is not.
        String notice = paySuccessInfo != null && !TextUtils.isEmpty(paySuccessInfo.share_notice)
                ? paySuccessInfo.share_notice :
                hasCoupon() ? getString2(R.string.coupon_tv_share_to_wx_get_coupon) : getString2(R.string.coupon_tv_share_to_wx);
        return notice;
    }

    public String getShareTitle() {
        String title = paySuccessInfo != null && !TextUtils.isEmpty(paySuccessInfo.share_title) ? paySuccessInfo.share_title : "";
        return title;
    }

    public String getShareDesc() {
        String desc = paySuccessInfo != null && !TextUtils.isEmpty(paySuccessInfo.share_desc) ? paySuccessInfo.share_desc : "";
        return desc;
    }

    public String getShareImageUrl() {
        String url = paySuccessInfo != null && !TextUtils.isEmpty(paySuccessInfo.share_image_url) ? paySuccessInfo.share_image_url : "";
        return url;
    }

    public String getShareClickUrl() {
        String url = paySuccessInfo != null && !TextUtils.isEmpty(paySuccessInfo.share_click_url) ? paySuccessInfo.share_click_url : "";
        return url;
    }
}
