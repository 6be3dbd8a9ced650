/*
 * Turns a keyword search over special sales into a stream of single items. The setters fill
 * keyword, page size and offset, and load() makes one repository call on the io scheduler when
 * subscribed. The resulting list is flattened, so the Android main thread receives one
 * SpecialSaleSimple per emission, followed by completion.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.TopicRepository;
import com.cyrabex.near.data.service.json.SpecialSaleSimple;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Searches special sales by keyword, one page at a time; unset page size and offset are 0 and the
 * keyword is null.
 */
public class GetSpecialSaleListInteractor extends NearInteractor {
    TopicRepository repository;
    String keyword;
    int pageSize;
    /**
     * Passed to the repository as given. This class does no paging arithmetic, so the caller
     * computes the offset.
     */
    int offset;

    public GetSpecialSaleListInteractor(TopicRepository repository) {
        this.repository = repository;
    }

    public GetSpecialSaleListInteractor setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public GetSpecialSaleListInteractor setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GetSpecialSaleListInteractor setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public Observable<SpecialSaleSimple> load() {
        return Observable.create(new Observable.OnSubscribe<List<SpecialSaleSimple>>() {
            @Override
            public void call(Subscriber<? super List<SpecialSaleSimple>> subscriber) {
                subscriber.onNext(repository.fetchSpecialSaleList(keyword, pageSize, offset));
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<List<SpecialSaleSimple>, Observable<SpecialSaleSimple>>() {
            @Override
            public Observable<SpecialSaleSimple> call(List<SpecialSaleSimple> specialSaleSimples) {
                return Observable.from(specialSaleSimples);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
