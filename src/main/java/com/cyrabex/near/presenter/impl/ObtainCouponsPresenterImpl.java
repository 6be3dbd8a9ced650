/*
 * Requests the coupon list for a user and displays it, allowing one request in flight at a time.
 * obtainCoupon shows the share-success message, sets the user on the interactor and subscribes.
 * Success renders the coupons. Failure toasts the server message for a RequestException and then
 * shows the no-coupon state. Both paths clear the in-flight flag.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.R;
import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.Coupon;
import com.cyrabex.near.domain.interactor.ObtainCouponListInteractor;
import com.cyrabex.near.view.view.ObtainCouponView;

import java.util.List;

import rx.functions.Action1;

public class ObtainCouponsPresenterImpl extends BasePresenter {
    ObtainCouponView view;
    /**
     * True while a load is pending. Callers can read it through isCouponRequested, and
     * obtainCoupon ignores repeat calls until the result or the error arrives.
     */
    boolean couponRequested = false;

    private ObtainCouponListInteractor couponInteractor;

    @Override
    public void attachView(NearView view) {
        setView((ObtainCouponView)view);
    }

    public ObtainCouponsPresenterImpl(ObtainCouponListInteractor couponInteractor) {
        this.couponInteractor = couponInteractor;
    }

    public void setView(ObtainCouponView view) {
        this.view = view;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        view = null;
    }

    public boolean isCouponRequested() {
        return couponRequested;
    }

    public void obtainCoupon(String userId) {
        if(!couponRequested) {
            couponRequested = true;
            view.showMessage(view.getContext().getString(R.string.coupon_tv_share_success), true);

            // The user id is set on the interactor before load() builds the observable that is
            // subscribed below.
            couponInteractor.setUserId(userId);
            addSubscription(couponInteractor.load().subscribe(new Action1<List<Coupon>>() {
                @Override
                public void call(List<Coupon> coupons) {
                    onCouponsReceived(coupons);
                }

                private void onCouponsReceived(List<Coupon> coupons) {
                    couponRequested = false;
                    view.hideLoading();
                    view.showCoupons(coupons);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onObtainError(throwable);
                }

                // The flag is cleared first so a later call can retry after an error. Only
                // RequestException supplies text for the toast; other errors go straight to the
                // empty state.
                private void onObtainError(Throwable e) {
                    couponRequested = false;
                    view.hideLoading();

                    if(e != null && e instanceof RequestException) {
                        if (view != null) {
                            RequestException ex = (RequestException) e;
                            view.showToast(ex.getErrorMsg());
                        }
                    }

                    view.showNoCoupon();
                }
            }));
        }
    }
}
