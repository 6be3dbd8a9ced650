/*
 * Gives a Coupon's title, code, amounts, minimum spend and expiry as display strings, each with
 * its own fallback: "error" for title and code, "0" for the raw amount, and "" elsewhere. Money
 * text comes from MoneyUtil.withYuanSign, and any exception in these getters yields the fallback
 * instead of reaching the caller.
 */
package com.cyrabex.near.view.viewmodel;

import android.text.TextUtils;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.Coupon;
import com.cyrabex.near.utils.MoneyUtil;

public class CouponViewModel extends NearViewModel {

    private Coupon coupon;

    public CouponViewModel(Coupon coupon) {
        this.coupon = coupon;
    }

    public String getTitle() {
        return coupon != null && coupon.title != null ? coupon.title : "error";
    }

    public String getCouponCode() {
        return coupon != null && coupon.coupon_code != null ? coupon.coupon_code : "error";
    }

    //--- 面值金额
    public String getFormattedAmountWithSign() {
        try {
            if (coupon != null && !TextUtils.isEmpty(coupon.amt)) {
                // Puts a dash character in front of the yuan-signed text from MoneyUtil.
                return "—" + MoneyUtil.withYuanSign(coupon.amt);
            }
        } catch (Exception e) {}
        return "";
    }

    //--- 面值金额
    public String getFormattedAmount() {
        try {
            if (coupon != null && !TextUtils.isEmpty(coupon.amt)) {
                return MoneyUtil.withYuanSign(coupon.amt);
            }
        } catch (Exception e) {}
        return "";
    }

    //--- 面值金额
    public String getRawAmount() {
        try {
            if (coupon != null && !TextUtils.isEmpty(coupon.amt)) {
                return coupon.amt;
            }
        } catch (Exception e) {}
        // The fallback is "0" rather than "", so the value stays numeric text.
        return "0";
    }

    //--- 最小消费
    public String getBaseAmount() {
        try {
            if (coupon != null && !TextUtils.isEmpty(coupon.base_amt)) {
                return coupon.base_amt;
            }
        } catch (Exception e) {}
        return "";
    }

    //--- 最小金额
    public String getMinPriceDescription() {
        try {
            if (coupon != null && !TextUtils.isEmpty(coupon.base_amt)) {
                // Fills coupon_tv_min_price_des with base_amt as received, without money
                // formatting.
                return formatString(R.string.coupon_tv_min_price_des, coupon.base_amt);
            }
        } catch (Exception e) {}
        return "";
    }

    //--- 过期时间
    public String getExpireTimeText() {
        // Inserts expire_time as received, with no date parsing.
        return coupon != null && !TextUtils.isEmpty(coupon.expire_time) ? formatString(R.string.coupon_tv_expire_time, coupon.expire_time) : "";
    }

    public String getDisplayTitle() {
        // Same as getTitle, including the "error" fallback.
        return getTitle();
    }


    public boolean isUsable() {
        // True only for status 9 (usable): the coupon list draws these as choosable.
        return coupon != null && coupon.status != 1 && coupon.status == 9;
    }
}
