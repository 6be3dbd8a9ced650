/*
 * Cancels a reply through ReplyRepository on an io thread and hands the ResponseContainer to the
 * main thread. setReplyId must be called before the returned Observable is subscribed, since the
 * id is read only at that point.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.ReplyRepository;
import com.cyrabex.near.data.service.json.ResponseContainer;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelReplyInteractor implements ObservableInteractor<ResponseContainer> {
    ReplyRepository repository;
    String replyId;

    public CancelReplyInteractor(ReplyRepository repository) {
        this.repository = repository;
    }

    public CancelReplyInteractor setReplyId(String replyId) {
        // An unset id stays null and is passed on as null.
        this.replyId = replyId;
        return this;
    }

    @Override
    public Observable<ResponseContainer> load() {
        return Observable.create(new Observable.OnSubscribe<ResponseContainer>() {
            @Override
            public void call(Subscriber<? super ResponseContainer> subscriber) {
                // The Observable is cold: nothing is sent until subscription, and each
                // subscription repeats the cancel call.
                subscriber.onNext(repository.cancelReply(replyId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
