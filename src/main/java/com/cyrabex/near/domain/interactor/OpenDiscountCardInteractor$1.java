/*
 * Sends a discount card request once per subscription. emit passes company id and card name to
 * openDiscountCard, forwards the ResponseContainer it returns and then completes; a throwing call
 * skips both.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.ResponseContainer;

import rx.Observable;
import rx.Subscriber;

class OpenDiscountCardInteractor$1 implements Observable.OnSubscribe<ResponseContainer> {
	final OpenDiscountCardInteractor interactor;

	OpenDiscountCardInteractor$1(OpenDiscountCardInteractor openDiscountCardInteractor) {
		this.interactor = openDiscountCardInteractor;
	}

	@Override
	public void call(Subscriber<? super ResponseContainer> paramSubscriber) {
		emit(paramSubscriber);
	}

	public void emit(Subscriber<? super ResponseContainer> paramSubscriber) {
		paramSubscriber.onNext((this.interactor.companyRepository.openDiscountCard(
				this.interactor.companyId, this.interactor.cardName)));
		paramSubscriber.onCompleted();
	}
}
