/*
 * Formats a company card order's amounts and payment time for display. A null order or an empty
 * field gives an empty string.
 */
package com.cyrabex.near.view.viewmodel;

import android.text.TextUtils;

import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.CompanyCardOrderInfo;
import com.cyrabex.near.utils.MoneyUtil;

public class CompanyCardOrderViewModel extends NearViewModel {
    private CompanyCardOrderInfo orderInfo;

    public CompanyCardOrderViewModel(CompanyCardOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Each money getter adds the yuan sign through MoneyUtil only when the amount text is
     * non-empty, so blank or missing amounts never reach MoneyUtil.
     */
    public String getDiscountPayText() {
        return orderInfo != null && !TextUtils.isEmpty(orderInfo.getDiscount_pay()) ? MoneyUtil.withYuanSign(
                orderInfo.getDiscount_pay()) : "";
    }

    public String getOriginalPayText() {
        return orderInfo != null && !TextUtils.isEmpty(
                orderInfo.getOriginal_pay()) ? MoneyUtil.withYuanSign(orderInfo.getOriginal_pay()) : "";
    }

    public String getRealPayText() {
        return orderInfo != null && !TextUtils.isEmpty(
                orderInfo.getReal_pay()) ? MoneyUtil.withYuanSign(orderInfo.getReal_pay()) : "";
    }

    /**
     * Returns the payment time exactly as received, without formatting.
     */
    public String getPayTime() {
        return orderInfo != null && !TextUtils.isEmpty(orderInfo.getPay_time()) ? orderInfo.getPay_time() : "";
    }

    public CompanyCardOrderInfo getOrderInfo() {
        return orderInfo;
    }
}
