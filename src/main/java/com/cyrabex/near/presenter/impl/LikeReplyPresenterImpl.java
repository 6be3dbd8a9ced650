/*
 * Sends like and unlike requests for a reply and reports the outcome to a LikeImageView. Each
 * method sets parameters on its interactor, then subscribes to load(); success calls
 * onLikeSuccess, and any error calls onLikeFailed after MyThrowableAction1's base handling. The
 * view must be attached first, because the error handler is built from its context when the
 * request is made.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.domain.interactor.CancelReplyInteractor;
import com.cyrabex.near.domain.interactor.UpReplyInteractor;
import com.cyrabex.near.view.widget.LikeImageView;

import rx.functions.Action1;

public class LikeReplyPresenterImpl extends BasePresenter {

	LikeImageView likeView;
	private UpReplyInteractor upReplyInteractor;
	private CancelReplyInteractor cancelReplyInteractor;

	@Override
	public void attachView(NearView view) {
		setView((LikeImageView) view);
	}

	public LikeReplyPresenterImpl(UpReplyInteractor upReplyInteractor,
			CancelReplyInteractor cancelReplyInteractor) {
		this.upReplyInteractor = upReplyInteractor;
		this.cancelReplyInteractor = cancelReplyInteractor;
	}

	@Override
	public void start() {
		super.start();
	}

	@Override
	public void stop() {
		super.stop();
	}

	public void setView(LikeImageView view) {
		this.likeView = view;
	}

	public void upReply(String replyId, int upValue) {
		// Parameters are stored on the interactor itself, so they must be set before load() builds
		// the request.
		upReplyInteractor.setReplyId(replyId).setUpValue(upValue);
		addSubscription(upReplyInteractor.load().subscribe(new Action1() {
			@Override
			public void call(Object o) {
				onUpReplySuccess((ResponseContainer) o);
			}

			public void onUpReplySuccess(ResponseContainer data) {
				likeView.onLikeSuccess();
			}

		}, new MyThrowableAction1(likeView.getContext()) {

			@Override
			public void call(Object o) {
				onUpReplyError((Throwable)o);
			}
			
			public void onUpReplyError(Throwable e) {
				super.call(e);
				likeView.onLikeFailed();
			}

		}));
	}

	public void cancelReply(String replyId) {
		// Same pattern as upReply: set the reply id on the interactor first, then subscribe to
		// load().
		cancelReplyInteractor.setReplyId(replyId);
		addSubscription(cancelReplyInteractor.load().subscribe(new Action1() {

			@Override
			public void call(Object o) {
				onCancelReplySuccess((ResponseContainer) o);
			}

			public void onCancelReplySuccess(ResponseContainer data) {
				// Cancelling also reports through onLikeSuccess; the view gets no separate unlike
				// callback.
				likeView.onLikeSuccess();
			}

		}, new MyThrowableAction1(likeView.getContext()) {
			
			@Override
			public void call(Object o) {
				onCancelReplyError((Throwable)o);
			}
			
			public void onCancelReplyError(Throwable e) {
				super.call(e);
				likeView.onLikeFailed();
			}

		}));
	}

}
