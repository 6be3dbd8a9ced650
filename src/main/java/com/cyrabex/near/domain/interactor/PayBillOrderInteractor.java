/*
 * Collects payment details in two steps: configure sets bill id, amount, payer id and coupon id,
 * and separate chainable setters set remark and coupon code. load then runs payBill on the IO
 * scheduler and delivers the order token on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.json.OrderToken;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayBillOrderInteractor implements ObservableInteractor<OrderToken> {
    CompanyRepository companyRepository;
    String billId;
    /**
     * The amount is held and passed on as a String; nothing here parses it.
     */
    String amount;
    String payerId;
    String couponId;
    /**
     * If setRemark or setCouponCode is never called, payBill receives null for that value.
     */
    String remark;
    String couponCode;

    public PayBillOrderInteractor(CompanyRepository companyRepository) {
        this.companyRepository = companyRepository;
    }

    public PayBillOrderInteractor configure(String billId, String amount, String payerId, String couponId) {
        this.billId = billId;
        this.amount = amount;
        this.payerId = payerId;
        this.couponId = couponId;
        return this;
    }

    public PayBillOrderInteractor setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public PayBillOrderInteractor setCouponCode(String couponCode) {
        this.couponCode = couponCode;
        return this;
    }

    @Override
    public Observable<OrderToken> load() {
        return Observable.create(new PayBillOrderInteractor$1(this)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
