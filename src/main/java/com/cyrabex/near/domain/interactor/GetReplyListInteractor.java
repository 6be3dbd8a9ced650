/*
 * Fetches a page of replies near a location. setFilter stores coordinates, city, area and page
 * number in one call, and load() passes them to the reply repository at subscription on the io
 * scheduler. The single ReplyList is delivered on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.ReplyRepository;
import com.cyrabex.near.data.service.json.ReplyList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetReplyListInteractor extends NearInteractor {
    ReplyRepository repository;
    /**
     * Coordinates are kept as float and passed to the repository unchanged. Before setFilter they
     * are 0.0, the names are null and the page is 0.
     */
    float latitude;
    float longitude;
    String cityName;
    String areaName;
    int pageNo;

    public GetReplyListInteractor(ReplyRepository repository) {
        this.repository = repository;
    }

    public GetReplyListInteractor setFilter(
            float latitude, float longitude, String cityName, String areaName, int pageNo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
        this.areaName = areaName;
        this.pageNo = pageNo;
        return this;
    }

    @Override
    public Observable<ReplyList> load() {
        return Observable.create(new Observable.OnSubscribe<ReplyList>() {
            @Override
            public void call(Subscriber<? super ReplyList> subscriber) {
                subscriber.onNext(
                        repository.fetchReplyList(latitude, longitude, cityName, areaName, pageNo));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
