/*
 * Fetches one topic's detail from the topic repository. The call runs on the io scheduler, and the
 * single TopicDetail, then completion, is delivered on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.TopicRepository;
import com.cyrabex.near.data.service.json.TopicDetail;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetTopicDetailInteractor implements ObservableInteractor<TopicDetail> {
    TopicRepository repository;
    String topicId;

    public GetTopicDetailInteractor(TopicRepository repository) {
        this.repository = repository;
    }

    public GetTopicDetailInteractor setTopicId(String topicId) {
        this.topicId = topicId;
        return this;
    }

    @Override
    public Observable<TopicDetail> load() {
        return Observable.create(new Observable.OnSubscribe<TopicDetail>() {
            @Override
            public void call(Subscriber<? super TopicDetail> subscriber) {
                // No error is caught here. Each subscription repeats the fetch with the topicId
                // current at that moment, so resubscribing to one load() Observable fetches again.
                subscriber.onNext(repository.fetchTopicDetail(topicId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
