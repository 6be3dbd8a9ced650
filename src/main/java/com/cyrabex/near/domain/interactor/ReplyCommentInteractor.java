/*
 * Posts a reply comment through CommentRepository on an io thread and delivers the created
 * CommentSimple on the main thread. configure supplies the post id, user id and content; the
 * comment type is set on its own, and every value is read only at subscription.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CommentRepository;
import com.cyrabex.near.data.service.json.CommentSimple;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReplyCommentInteractor implements ObservableInteractor<CommentSimple> {
    CommentRepository repository;
    String postId;
    String userId;
    String content;
    int commentType;

    public ReplyCommentInteractor(CommentRepository repository) {
        this.repository = repository;
    }

    /**
     * Leaves commentType alone, so a value set earlier survives this call.
     */
    public ReplyCommentInteractor configure(String postId, String userId, String content) {
        this.postId = postId;
        this.userId = userId;
        this.content = content;
        return this;
    }

    /**
     * Independent of configure and usable before or after it; when never called, 0 is sent.
     */
    public ReplyCommentInteractor setCommentType(int commentType) {
        this.commentType = commentType;
        return this;
    }

    @Override
    public Observable<CommentSimple> load() {
        return Observable.create(new Observable.OnSubscribe<CommentSimple>() {
            @Override
            public void call(Subscriber<? super CommentSimple> subscriber) {
                // The comment type goes last, after post id, user id and content.
                subscriber.onNext(repository.replyComment(postId, userId, content, commentType));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
