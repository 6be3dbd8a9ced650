/*
 * Loads the takeout categories of one shop. At subscription, load() calls the takeout repository
 * with the shop id on the io scheduler. It then flattens the returned list, so each
 * TakeoutCategory reaches the Android main thread as its own emission, followed by completion.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.TakeoutRepository;
import com.cyrabex.near.data.service.json.TakeoutCategory;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetTakeoutCategoryListInteractor extends NearInteractor {
    TakeoutRepository repository;
    /**
     * Null until setShopId, and read when a subscriber arrives rather than when load() is called.
     */
    String shopId;

    public GetTakeoutCategoryListInteractor(TakeoutRepository repository) {
        this.repository = repository;
    }

    public GetTakeoutCategoryListInteractor setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    @Override
    public Observable<TakeoutCategory> load() {
        return Observable.create(new Observable.OnSubscribe<List<TakeoutCategory>>() {
            @Override
            public void call(Subscriber<? super List<TakeoutCategory>> subscriber) {
                subscriber.onNext(repository.fetchTakeoutCategory(shopId));
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<List<TakeoutCategory>, Observable<TakeoutCategory>>() {
            @Override
            public Observable<TakeoutCategory> call(List<TakeoutCategory> categoryList) {
                return Observable.from(categoryList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
