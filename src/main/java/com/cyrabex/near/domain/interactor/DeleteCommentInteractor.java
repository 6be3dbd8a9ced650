/*
 * Deletes a comment through CommentRepository, running the call on an io thread and delivering the
 * ResponseContainer on the main thread. The id is read at subscription, so setCommentId must come
 * before subscribing.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CommentRepository;
import com.cyrabex.near.data.service.json.ResponseContainer;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeleteCommentInteractor implements ObservableInteractor<ResponseContainer> {
    CommentRepository repository;
    String commentId;

    public DeleteCommentInteractor(CommentRepository repository) {
        this.repository = repository;
    }

    public DeleteCommentInteractor setCommentId(String commentId) {
        // Returns this so it can be chained into load(); left unset, the id is null.
        this.commentId = commentId;
        return this;
    }

    @Override
    public Observable<ResponseContainer> load() {
        return Observable.create(new Observable.OnSubscribe<ResponseContainer>() {
            @Override
            public void call(Subscriber<? super ResponseContainer> subscriber) {
                // Runs again for every subscription, so a second subscriber sends a second delete.
                subscriber.onNext(repository.deleteComment(commentId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
