/*
 * Fetches summary info for one shop from the company repository. The call runs on the io
 * scheduler, and the single ShopSimple, then completion, is delivered on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.json.ShopSimple;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopInfoInteractor implements ObservableInteractor<ShopSimple> {
    CompanyRepository repository;
    String shopId;

    public GetShopInfoInteractor(CompanyRepository repository) {
        this.repository = repository;
    }

    public GetShopInfoInteractor setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    @Override
    public Observable<ShopSimple> load() {
        return Observable.create(new Observable.OnSubscribe<ShopSimple>() {
            @Override
            public void call(Subscriber<? super ShopSimple> subscriber) {
                // shopId is read here, at subscription time, so a setShopId call made after load()
                // but before subscribing still takes effect. Unset, it is null.
                subscriber.onNext(repository.fetchShopInfo(shopId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
