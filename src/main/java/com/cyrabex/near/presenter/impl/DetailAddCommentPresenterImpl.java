/*
 * Submits a comment or reply on a post, one submission at a time. submitComment configures the
 * interactor with the post, user, content and type, subscribes, and reports the new comment id to
 * the view on success. On failure it shows the server message for a RequestException and a generic
 * add-failed state otherwise. stop clears the view.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.CommentSimple;
import com.cyrabex.near.domain.interactor.ReplyCommentInteractor;
import com.cyrabex.near.view.widget.DetailAddCommentView;

import rx.Subscription;
import rx.functions.Action1;

public class DetailAddCommentPresenterImpl extends BasePresenter {

    private ReplyCommentInteractor replyCommentInteractor;

    DetailAddCommentView view;

    /**
     * Set before the request and cleared in both callbacks, so repeated taps while a submission is
     * pending are ignored.
     */
    boolean submitting = false;

    @Override
    public void attachView(NearView nearView) {
        setView((DetailAddCommentView) nearView);
    }

    public DetailAddCommentPresenterImpl(ReplyCommentInteractor replyCommentInteractor) {
        this.replyCommentInteractor = replyCommentInteractor;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        view = null;
    }

    public void setView(DetailAddCommentView view) {
        this.view = view;
    }

    public void submitComment(String postId, String userId, String content, int type) {

        if (submitting)
            return;

        submitting = true;

        // configure returns the interactor, so the comment type is set on the same request.
        replyCommentInteractor
                .configure(postId, userId, content)
                .setCommentType(type);
        // A request is subscribed only when load yields an observable.
        if (replyCommentInteractor.load() != null) {
            Subscription subscription = replyCommentInteractor
                    .load()
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            onSubmitted((CommentSimple) o);
                        }

                        public void onSubmitted(CommentSimple commentSimple) {
                            submitting = false;
                            // Only the new comment's id is passed on to the view.
                            view.onCommentAdded(commentSimple.getComment_id());
                        }
                    }, new MyThrowableAction1(view.getContext()) {

                        @Override
                        public void call(Object o) {
                            onError((java.lang.Throwable) o);
                        }

                        public void onError(java.lang.Throwable t) {
                            super.call(t);
                            submitting = false;
                            // Server errors show their own message; any other failure falls back
                            // to showAddFailed.
                            if (t != null && t instanceof RequestException){
                                view.showToast(((RequestException)t).getErrorMsg());
                            }else {
                                view.showAddFailed();
                            }
                        }
                    });
            addSubscription(subscription);
        }
    }
}
