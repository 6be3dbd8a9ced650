/*
 * Emits one upload token per subscription by asking the reply repository for it. The interactor's
 * bucket and key are read when the subscription runs, not when the source was built.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.UploadToken;

import rx.Observable;
import rx.Subscriber;

class GetUploadTokenInteractor$1 implements Observable.OnSubscribe<UploadToken> {
	final GetUploadTokenInteractor interactor;

	GetUploadTokenInteractor$1(GetUploadTokenInteractor getUploadTokenInteractor) {
		this.interactor = getUploadTokenInteractor;
	}

	@Override
	public void call(Subscriber<? super UploadToken> paramSubscriber) {
		emit(paramSubscriber);
	}

	public void emit(Subscriber<? super UploadToken> paramSubscriber) {
		paramSubscriber.onNext((this.interactor.replyRepository.fetchUploadToken(
				this.interactor.bucket, this.interactor.key)));
		// Completion follows the single token, and a throwing fetch skips both calls.
		paramSubscriber.onCompleted();
	}
}
