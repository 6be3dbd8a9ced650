/*
 * Emits the whole coupon list for the interactor's user id as one item per subscription, then
 * completes. Unlike the topic and address interactors, the list is not split into single coupons.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.Coupon;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class ObtainCouponListInteractor$1 implements Observable.OnSubscribe<List<Coupon>> {
	final ObtainCouponListInteractor interactor;

	ObtainCouponListInteractor$1(ObtainCouponListInteractor obtainCouponListInteractor) {
		this.interactor = obtainCouponListInteractor;
	}

	@Override
	public void call(Subscriber<? super List<Coupon>> paramSubscriber) {
		emit(paramSubscriber);
	}

	public void emit(Subscriber<? super List<Coupon>> paramSubscriber) {
		paramSubscriber
				.onNext((this.interactor.payRelatedRepository
						.obtainCoupons(this.interactor.userId)));
		paramSubscriber.onCompleted();
	}
}
