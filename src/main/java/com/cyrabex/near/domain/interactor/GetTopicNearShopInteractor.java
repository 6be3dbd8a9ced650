package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.ShopRepository;
import com.cyrabex.near.data.service.json.ShopSimple;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetTopicNearShopInteractor {

    ShopRepository repository;

    String topic;
    int pageIndex;
    int pageSize;

    public GetTopicNearShopInteractor(ShopRepository repository) {
        this.repository = repository;
    }

    public GetTopicNearShopInteractor withParams(String topic, int pageIndex, int pageSize) {
        this.topic = topic;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        return this;
    }

    /**
     * One list is fetched, then split into one emission per shop, so three shops give three onNext
     * calls. Delivery happens on the main thread.
     */
    public Observable<ShopSimple> fetchTopicNearShops() {
        return Observable.create(new GetTopicNearShopInteractor$2(this))
        .flatMap(new GetTopicNearShopInteractor$1(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
