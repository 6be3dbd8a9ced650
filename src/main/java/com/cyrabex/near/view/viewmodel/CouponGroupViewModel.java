/*
 * Holds a CouponGroup's amount and one CouponViewModel per coupon, both read once in the
 * constructor and then exposed as text and items.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.data.service.json.Coupon;
import com.cyrabex.near.data.service.json.CouponGroup;

import java.util.ArrayList;
import java.util.List;

public class CouponGroupViewModel extends NearGroupViewModel {

    private int amount;
    private List<CouponViewModel> couponViewModels;

    public CouponGroupViewModel(CouponGroup couponGroup) {
        amount = couponGroup.amount;
        List<Coupon> coupons = couponGroup.coupons;
        // Unlike the other group view models, the list is always created here, but a null coupons
        // field throws in the loop.
        couponViewModels = new ArrayList<>();
        for (Coupon coupon : coupons) {
            couponViewModels.add(new CouponViewModel(coupon));
        }
    }

    @Override
    public List getItems() {
        return couponViewModels;
    }

    public String getAmountText() {
        // An amount of 3 gives "3".
        return String.valueOf(amount);
    }
}
