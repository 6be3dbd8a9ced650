/*
 * Sends a close request for one order id and passes the result to a BaseNetView: renderModel(null)
 * on success, showNetError on failure. Every view call is guarded by a null check, so closePay
 * also runs with no view attached.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.domain.interactor.ClosePayInteractor;
import com.cyrabex.near.view.view.BaseNetView;

import rx.functions.Action1;

/**
 * Closes an order whose payment was left, so the server frees what it held. The answer goes to
 * the view only when one is set.
 */
public class ClosePayPresenterImpl extends BasePresenter {
    BaseNetView view;

    private ClosePayInteractor closePayInteractor;

    public ClosePayPresenterImpl(ClosePayInteractor closePayInteractor) {
        this.closePayInteractor = closePayInteractor;
    }

    @Override
    public void attachView(NearView view) {
        setView((BaseNetView) view);
    }

    public void setView(BaseNetView view) {
        this.view = view;
    }

    public void closePay(String orderId) {
        addSubscription(closePayInteractor.setOrderId(orderId).load()
                .subscribe(new Action1<ResponseContainer>() {
                    @Override
                    public void call(ResponseContainer container) {
                        // The view is read when the result arrives, not when the request was made,
                        // so a view set to null in between is skipped.
                        if (view != null) {
                            view.renderModel(null);
                        }
                    }
                }, new MyThrowableAction1(view != null ? view.getContext() : null) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        if (view != null) {
                            view.showNetError();
                        }
                    }
                }));
    }
}
