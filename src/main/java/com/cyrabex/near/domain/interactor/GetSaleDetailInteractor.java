/*
 * Fetches one sale's detail from the topic repository by sale id. The call runs on the io
 * scheduler and the single result is delivered on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.TopicRepository;
import com.cyrabex.near.data.service.json.SaleDetail;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSaleDetailInteractor implements ObservableInteractor<SaleDetail> {
    TopicRepository repository;
    /**
     * Stored as text whichever setter is used, so both overloads feed the same repository call.
     */
    String saleId;

    public GetSaleDetailInteractor(TopicRepository repository) {
        this.repository = repository;
    }

    public GetSaleDetailInteractor setSaleId(int saleId) {
        // An int id is turned into its decimal text, so 42 becomes "42". Whichever setter is
        // called last wins.
        this.saleId = String.valueOf(saleId);
        return this;
    }

    public GetSaleDetailInteractor setSaleId(String saleId) {
        this.saleId = saleId;
        return this;
    }

    @Override
    public Observable<SaleDetail> load() {
        return Observable.create(new Observable.OnSubscribe<SaleDetail>() {
            @Override
            public void call(Subscriber<? super SaleDetail> subscriber) {
                subscriber.onNext(repository.fetchSaleDetail(saleId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
