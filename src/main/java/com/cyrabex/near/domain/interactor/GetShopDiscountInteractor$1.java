/*
 * Emits a single shop record to a subscriber. It runs the owning interactor's blocking repository
 * lookup for the current shop id, then completes the stream.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.ShopSimple;

import rx.Observable;
import rx.Subscriber;

class GetShopDiscountInteractor$1 implements Observable.OnSubscribe<ShopSimple> {
    final GetShopDiscountInteractor interactor;

    GetShopDiscountInteractor$1(GetShopDiscountInteractor getShopDiscountInteractor) {
        super();
        this.interactor = getShopDiscountInteractor;
    }

    public void call(Subscriber<? super ShopSimple> subscriber) {
        // The shop id is read when a subscriber subscribes, not when the observable is built, so a
        // later setShopId call changes what a pending subscription fetches.
        subscriber.onNext(interactor.companyRepository.fetchShopInfo(interactor.shopId));
        subscriber.onCompleted();
    }
}
