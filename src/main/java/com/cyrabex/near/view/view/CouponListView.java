/*
 * List view that receives coupon view models to display in a single call.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.view.viewmodel.CouponViewModel;

import java.util.List;

public interface CouponListView extends NearListView {

    void showCoupons(List<CouponViewModel> couponViewModels);
}
