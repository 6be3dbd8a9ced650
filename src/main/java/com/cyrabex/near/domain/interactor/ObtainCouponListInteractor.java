/*
 * Loads a user's coupons as one List emission. setUserId stores the id, and load runs
 * obtainCoupons on the IO scheduler and delivers the list on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.data.service.json.Coupon;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObtainCouponListInteractor implements ObservableInteractor<List<Coupon>> {

    PayRelatedRepository payRelatedRepository;
    String userId;

    public ObtainCouponListInteractor(PayRelatedRepository payRelatedRepository) {
        this.payRelatedRepository = payRelatedRepository;
    }

    /**
     * Returns void, so it cannot be chained. Call it before subscribing, or the id passed on is
     * null.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public Observable<List<Coupon>> load() {
        return Observable.create(new ObtainCouponListInteractor$1(this)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
