package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.TopicRepository;
import com.cyrabex.near.data.service.json.TopicSimple;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Setters return this for chaining. Fields left unset keep Java defaults: 0 for longitude,
 * latitude, pageSize and radius, and null for keyword.
 */
public class GetTopicListInteractor extends NearInteractor {
    TopicRepository topicRepository;
    float longitude;
    float latitude;
    int pageSize;
    String keyword;
    int radius;

    public GetTopicListInteractor(TopicRepository topicRepository) {
        this.topicRepository = topicRepository;
    }

    public GetTopicListInteractor setLongitude(float longitude) {
        this.longitude = longitude;
        return this;
    }

    public GetTopicListInteractor setLatitude(float latitude) {
        this.latitude = latitude;
        return this;
    }

    public GetTopicListInteractor setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GetTopicListInteractor setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public GetTopicListInteractor setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Fields are read at subscription, not here. The fetch runs on the io scheduler, and topics
     * arrive on the Android main thread.
     */
    @Override
    public Observable<TopicSimple> load() {
        // fetch the whole list, then emit its topics one by one
        return Observable.create(new GetTopicListInteractor$2(this)).flatMap(new GetTopicListInteractor$1(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
