/*
 * Declares the presenter contract for a coupon list view: refresh, reload, and fetching the coupon
 * view model at a position.
 */
package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;
import com.cyrabex.near.view.view.CouponListView;
import com.cyrabex.near.view.viewmodel.CouponViewModel;

public interface CouponListPresenter extends NearPresenter<CouponListView> {
    public void refresh();
    public void reload();
    /**
     * 获取对应位置的优惠券
     */
    public CouponViewModel getCoupon(int index);
}
