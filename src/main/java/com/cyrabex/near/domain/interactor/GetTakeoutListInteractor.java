/*
 * Fetches one page of a shop's takeout items, sorted by a caller-chosen type. Chained setters fill
 * shop id, page, page size and sort type, and load() passes them to the takeout repository at
 * subscription on the io scheduler. The single TakeoutListInfo is delivered on the Android main
 * thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.TakeoutRepository;
import com.cyrabex.near.data.service.json.TakeoutListInfo;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetTakeoutListInteractor extends NearInteractor {
    TakeoutRepository repository;
    String shopId;
    int page;
    int pageSize;
    /**
     * An int code forwarded unchanged, whose values are interpreted by the repository. Unset, it
     * is 0, like page and pageSize.
     */
    int sortType;

    public GetTakeoutListInteractor(TakeoutRepository repository) {
        this.repository = repository;
    }

    public GetTakeoutListInteractor setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public GetTakeoutListInteractor setPage(int page) {
        this.page = page;
        return this;
    }

    public GetTakeoutListInteractor setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GetTakeoutListInteractor setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }

    @Override
    public Observable<TakeoutListInfo> load() {
        return Observable.create(new Observable.OnSubscribe<TakeoutListInfo>() {
            @Override
            public void call(Subscriber<? super TakeoutListInfo> subscriber) {
                subscriber.onNext(repository.fetchTakeoutList(shopId, page, pageSize, sortType));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
