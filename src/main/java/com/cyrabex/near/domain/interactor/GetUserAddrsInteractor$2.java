package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.UserAddress;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class GetUserAddrsInteractor$2 implements Observable.OnSubscribe<List<UserAddress>> {
	final GetUserAddrsInteractor interactor;

	GetUserAddrsInteractor$2(GetUserAddrsInteractor getUserAddrsInteractor) {
		this.interactor = getUserAddrsInteractor;
	}

	@Override
	public void call(Subscriber<? super List<UserAddress>> paramSubscriber) {
		emit(paramSubscriber);
	}

	/**
	 * Arguments go in the order userId, page, pageSize. One list is emitted, and onCompleted is
	 * skipped if getUserAddresses throws.
	 */
	public void emit(Subscriber<? super List<UserAddress>> paramSubscriber) {
		paramSubscriber
				.onNext((this.interactor.userRepository.getUserAddresses(this.interactor.userId,
						this.interactor.page, this.interactor.pageSize)));
		paramSubscriber.onCompleted();
	}
}
