/*
 * Publishes a reply to a topic through ReplyRepository on an io thread and delivers the
 * ResponseContainer on the main thread. configure sets the topic id, title, content and image URL,
 * and must run before subscription, when they are read.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.ReplyRepository;
import com.cyrabex.near.data.service.json.ResponseContainer;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishReplyInteractor implements ObservableInteractor<ResponseContainer> {
    ReplyRepository repository;
    String topicId;
    String title;
    String content;
    String imageUrl;

    public PublishReplyInteractor(ReplyRepository repository) {
        this.repository = repository;
    }

    /**
     * All four values are replaced together; imageUrl is passed on exactly as given, null
     * included.
     */
    public PublishReplyInteractor configure(String topicId, String title, String content, String imageUrl) {
        this.topicId = topicId;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        return this;
    }

    @Override
    public Observable<ResponseContainer> load() {
        return Observable.create(new Observable.OnSubscribe<ResponseContainer>() {
            @Override
            public void call(Subscriber<? super ResponseContainer> subscriber) {
                // The order sent is topicId, content, imageUrl, title, which differs from the
                // configure order of topicId, title, content, imageUrl.
                subscriber.onNext(repository.publishReply(topicId, content, imageUrl, title));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
