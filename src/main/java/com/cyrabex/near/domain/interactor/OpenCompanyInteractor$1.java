/*
 * Submits a company opening request once per subscription, passing company name, contact name,
 * contact phone and address in that order to openCompany. It then emits the returned
 * ResponseContainer and completes; if openCompany throws, neither step follows.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.ResponseContainer;

import rx.Observable;
import rx.Subscriber;

class OpenCompanyInteractor$1 implements Observable.OnSubscribe<ResponseContainer> {
	final OpenCompanyInteractor interactor;

	OpenCompanyInteractor$1(OpenCompanyInteractor openCompanyInteractor) {
		this.interactor = openCompanyInteractor;
	}

	@Override
	public void call(Subscriber<? super ResponseContainer> paramSubscriber) {
		emit(paramSubscriber);
	}

	public void emit(Subscriber<? super ResponseContainer> paramSubscriber) {
		paramSubscriber
				.onNext((this.interactor.companyRepository.openCompany(
						this.interactor.companyName, this.interactor.contactName,
						this.interactor.contactPhone, this.interactor.address)));
		paramSubscriber.onCompleted();
	}
}
