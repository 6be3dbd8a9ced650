/*
 * Requests a temporary card once per subscription through openTempCard, which takes no arguments,
 * then emits the returned CompanyCard and completes. If the call throws, neither onNext nor
 * onCompleted runs.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.CompanyCard;

import rx.Observable;
import rx.Subscriber;

class OpenTempCardInteractor$1 implements Observable.OnSubscribe<CompanyCard> {
final OpenTempCardInteractor interactor;

	OpenTempCardInteractor$1(OpenTempCardInteractor openTempCardInteractor) {
		this.interactor = openTempCardInteractor;
	}

	@Override
	public void call(Subscriber<? super CompanyCard> paramSubscriber) {
		emit(paramSubscriber);
	}

	public void emit(Subscriber<? super CompanyCard> paramSubscriber) {
		paramSubscriber.onNext((this.interactor.companyRepository.openTempCard()));
		paramSubscriber.onCompleted();
	}
}
