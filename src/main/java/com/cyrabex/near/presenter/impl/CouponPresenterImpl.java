/*
 * Finds a coupon to show for a payment amount. Each queryCoupon call cancels the previous request,
 * skips the network for a zero amount, and otherwise loads coupons for totalFee and hands the
 * first one to the view. The view receives null when there is no coupon, or on error. stop clears
 * couponView, and the callbacks check for that so late responses are ignored.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.service.json.Coupon;
import com.cyrabex.near.data.service.json.CouponGroup;
import com.cyrabex.near.domain.interactor.GetCouponListInteractor;
import com.cyrabex.near.utils.MoneyUtil;
import com.cyrabex.near.view.view.CouponView;
import com.cyrabex.near.view.viewmodel.CouponViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CouponPresenterImpl extends BasePresenter {
    private GetCouponListInteractor couponListInteractor;
    private Subscription subscription;
    CouponView couponView;

    @Override
    public void attachView(NearView nearView) {
        setCouponView((CouponView) nearView);
    }

    public CouponPresenterImpl(GetCouponListInteractor couponListInteractor) {
        this.couponListInteractor = couponListInteractor;
    }

    public void queryCoupon(String totalFee) {
        // Unsubscribing first means that when amounts 1, 10 and 100 are queried in quick
        // succession, only the response for 100 reaches the view.
        cancelRequest();

        // 为0的话不用去请求了
       if(MoneyUtil.isZeroAmount(totalFee)){
           couponView.setTvCoupon(null);
       }else{
            // totalFee is passed where CouponListPresenterImpl passes its keyword, with fixed
            // values for the remaining arguments.
            couponListInteractor.setQuery(totalFee, 1, 1, 0, 10);
           subscription = couponListInteractor.load().subscribe(new Action1() {
               @Override
               public void call(Object o) {
                   onLoaded((CouponGroup) o);
               }

               public void onLoaded(CouponGroup couponGroup) {
                   // Returns early when the view was cleared by stop or nothing was loaded.
                   if (couponView == null || couponGroup == null)
                       return;
                   List<Coupon> couponList = couponGroup.coupons;
                   List<CouponViewModel> couponViewModels = new ArrayList<>();
                   for(Coupon coupon: couponList){
                       couponViewModels.add(new CouponViewModel(coupon));
                   }

                   // Only the first converted coupon is shown, in the order the server returned
                   // them.
                   if (couponViewModels != null && couponViewModels.size() > 0) {
                       couponView.setTvCoupon(couponViewModels.get(0));
                   } else {
                       couponView.setTvCoupon(null);
                   }
               }
           }, new MyThrowableAction1(couponView.getContext()) {
               @Override
               public void call(Object o) {
                   onError((java.lang.Throwable) o);
               }

               public void onError(java.lang.Throwable t) {
                   super.call(t);
                   if (couponView != null) {
                       couponView.setTvCoupon(null);
                   }
               }
           });

           addSubscription(subscription);
       }
    }

    public void cancelRequest() {
        // subscription is null until the first non-zero query.
        if (subscription != null){
            subscription.unsubscribe();
        }
    }

    @Override
    public void start() {
        super.start();
    }

    public void setCouponView(CouponView couponView) {
        this.couponView = couponView;
    }

    @Override
    public void stop() {
        super.stop();
        couponView = null;
    }
}
