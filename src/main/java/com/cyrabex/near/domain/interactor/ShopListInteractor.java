/*
 * Loads a page of topic shops and emits them one at a time. configure stores the topic and paging
 * values on the instance. load() then runs ShopListInteractor$2 to fetch the list and
 * ShopListInteractor$1 to flatten it.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.ShopRepository;
import com.cyrabex.near.data.service.json.ShopSimple;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopListInteractor extends NearInteractor<ShopSimple> {

    ShopRepository repository;

    String topic;
    int pageIndex;
    int pageSize;

    public ShopListInteractor(ShopRepository repository) {
        this.repository = repository;
    }

    public ShopListInteractor configure(String topic, int pageIndex, int pageSize) {
        this.topic = topic;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public Observable<ShopSimple> load() {
        // subscribeOn covers the whole chain, so both the fetch and the flattening run on io, and
        // subscribers get each ShopSimple on the main thread. For example, a page of 3 shops gives
        // 3 onNext calls followed by onCompleted.
        return Observable.create(new ShopListInteractor$2(this))
        .flatMap(new ShopListInteractor$1(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
