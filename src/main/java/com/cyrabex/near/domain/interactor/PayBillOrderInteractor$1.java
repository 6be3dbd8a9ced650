/*
 * Submits a bill payment once per subscription. emit passes bill id, amount, payer id, coupon id,
 * remark and coupon code, in that order, to payBill, then emits the returned OrderToken and
 * completes.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.OrderToken;

import rx.Observable;
import rx.Subscriber;

class PayBillOrderInteractor$1 implements Observable.OnSubscribe<OrderToken> {
	final PayBillOrderInteractor interactor;

	PayBillOrderInteractor$1(PayBillOrderInteractor payBillOrderInteractor) {
		this.interactor = payBillOrderInteractor;
	}

	@Override
	public void call(Subscriber<? super OrderToken> paramSubscriber) {
		emit(paramSubscriber);
	}

	public void emit(Subscriber<? super OrderToken> paramSubscriber) {
		paramSubscriber
				.onNext((this.interactor.companyRepository
						.payBill(this.interactor.billId, this.interactor.amount,
								this.interactor.payerId, this.interactor.couponId,
								this.interactor.remark, this.interactor.couponCode)));
		// Skipped along with onNext if payBill throws.
		paramSubscriber.onCompleted();
	}
}
