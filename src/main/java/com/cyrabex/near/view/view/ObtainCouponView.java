/*
 * Coupon claiming screen contract: show a list of coupons, or an empty state.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.service.json.Coupon;

import java.util.List;

public interface ObtainCouponView extends NearView {
    void showCoupons(List<Coupon> coupons);

    void showNoCoupon();
}
