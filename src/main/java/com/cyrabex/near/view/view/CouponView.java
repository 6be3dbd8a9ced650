/*
 * Screen contract that displays coupon details from a CouponViewModel.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;
import com.cyrabex.near.view.viewmodel.CouponViewModel;

public interface CouponView extends NearView {
    void setTvCoupon(CouponViewModel couponViewModel);
}
