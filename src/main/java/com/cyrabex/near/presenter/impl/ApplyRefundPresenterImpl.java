/*
 * Sends one refund request for an order, with a phone number and a reason, and reports the outcome
 * to the view. Success calls renderModel. Any failure calls showNetError, and a RequestException
 * also shows the server's message as a toast first. The requesting flag is set before the request
 * and cleared in both result paths.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.domain.interactor.ApplyRefundInteractor;
import com.cyrabex.near.view.view.BaseNetView;

import rx.functions.Action1;

/**
 * Asks for an order's refund, once at a time. Success is renderModel(null).
 */
public class ApplyRefundPresenterImpl extends BasePresenter {
    BaseNetView view;
    /**
     * True while a request is out; a second applyRefund during that time returns without doing
     * anything.
     */
    boolean requesting = false;

    private ApplyRefundInteractor applyRefundInteractor;

    public ApplyRefundPresenterImpl(ApplyRefundInteractor applyRefundInteractor) {
        this.applyRefundInteractor = applyRefundInteractor;
    }

    @Override
    public void attachView(NearView view) {
        setView((BaseNetView) view);
    }

    public void setView(BaseNetView view) {
        this.view = view;
    }

    public void applyRefund(String orderId, String telephone, String reason) {
        if (requesting) {
            return;
        }
        requesting = true;
        view.showLoading();
        addSubscription(applyRefundInteractor.configure(orderId, telephone, reason).load()
                .subscribe(new Action1<ResponseContainer>() {
                    @Override
                    public void call(ResponseContainer container) {
                        // Cleared on success as well as in the error handler, or every later call
                        // would be ignored.
                        requesting = false;
                        view.hideLoading();
                        view.renderModel(null);
                    }
                }, new MyThrowableAction1(view.getContext()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        requesting = false;
                        view.hideLoading();
                        if (throwable instanceof RequestException) {
                            view.showToast(((RequestException) throwable).getErrorMsg());
                        }
                        // Runs for every error, after the toast that is shown only for a
                        // RequestException.
                        view.showNetError();
                    }
                }));
    }
}
