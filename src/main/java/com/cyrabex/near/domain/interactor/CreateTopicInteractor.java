/*
 * Collects a topic's title, content, category and position through chained setters. On
 * subscription it calls TopicRepository.createTopic on an io thread and delivers the
 * CreateTopicResult on the main thread. Setters can run in any order, and any value left unset
 * goes out as null or 0.0.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.TopicRepository;
import com.cyrabex.near.data.service.json.CreateTopicResult;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateTopicInteractor implements ObservableInteractor<CreateTopicResult> {
    TopicRepository repository;
    String title;
    String content;
    String category;
    /**
     * These are floats: near 100 degrees one float step is about 0.0000076, so a coordinate keeps
     * only about five decimal places.
     */
    float latitude;
    float longitude;

    public CreateTopicInteractor(TopicRepository repository) {
        this.repository = repository;
    }

    public CreateTopicInteractor setTitle(String title) {
        this.title = title;
        return this;
    }

    public CreateTopicInteractor setContent(String content) {
        this.content = content;
        return this;
    }

    public CreateTopicInteractor setCategory(String category) {
        this.category = category;
        return this;
    }

    /**
     * No range check is made, so any float is accepted.
     */
    public CreateTopicInteractor setLatitude(float latitude) {
        this.latitude = latitude;
        return this;
    }

    public CreateTopicInteractor setLongitude(float longitude) {
        this.longitude = longitude;
        return this;
    }

    @Override
    public Observable<CreateTopicResult> load() {
        return Observable.create(new Observable.OnSubscribe<CreateTopicResult>() {
            @Override
            public void call(Subscriber<? super CreateTopicResult> subscriber) {
                // Longitude goes before latitude here, the reverse of the field order, and each
                // subscription creates another topic.
                subscriber.onNext(repository.createTopic(title, content, category, longitude, latitude));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
