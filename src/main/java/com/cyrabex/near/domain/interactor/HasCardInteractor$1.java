/*
 * Emits the company card once per subscription by calling fetchCompanyCard with no arguments, then
 * completes. Nothing is read from the interactor except its company repository.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.CompanyCard;

import rx.Observable;
import rx.Subscriber;

class HasCardInteractor$1 implements Observable.OnSubscribe<CompanyCard> {
	final HasCardInteractor interactor;

	HasCardInteractor$1(HasCardInteractor card) {
		this.interactor = card;
	}

	@Override
	public void call(Subscriber<? super CompanyCard> paramSubscriber) {
		emit(paramSubscriber);
	}

	public void emit(Subscriber<? super CompanyCard> paramSubscriber) {
		paramSubscriber.onNext((this.interactor.companyRepository.fetchCompanyCard()));
		paramSubscriber.onCompleted();
	}
}
