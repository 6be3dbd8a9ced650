/*
 * Fetches the card payment state of an order and renders it on a BaseNetView. A requesting flag
 * makes requestPayState ignore calls while one request is still open, and both the success and the
 * error callback clear it so the next call goes through.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.PaySuccessInfo;
import com.cyrabex.near.domain.interactor.GetCardPayStateInteractor;
import com.cyrabex.near.view.view.BaseNetView;
import com.cyrabex.near.view.viewmodel.PaySuccessViewModel;

import rx.functions.Action1;

/**
 * 获取结算状态的Presenter
 */

public class PayBillSuccessPresenterImpl extends BasePresenter {

    BaseNetView view;
    private GetCardPayStateInteractor cardPayStateInteractor;
    /**
     * Set before the request and cleared in both callbacks. If neither callback ran, later calls
     * would be ignored.
     */
    boolean requesting = false; //正在请求标记，防止重复请求


    public PayBillSuccessPresenterImpl(GetCardPayStateInteractor getCardPayStateInteractor) {
        cardPayStateInteractor = getCardPayStateInteractor;
    }

    @Override
    public void attachView(NearView view) {
        setView((BaseNetView) view);
    }

    public void setView(BaseNetView view) {
        this.view = view;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
    }

    public void requestPayState(String orderNo){
        if (!requesting) {
            requesting = true;
            // The order number, with the fixed second argument, is set on the shared interactor
            // before load reads it.
            cardPayStateInteractor.setOrder(orderNo,1);
            addSubscription(cardPayStateInteractor.load().subscribe(
                    new Action1() {
                        @Override
                        public void call(Object o) {
                            onPaySuccess((PaySuccessInfo) o);
                        }

                        public void onPaySuccess(PaySuccessInfo info) {
                            // Wraps the result in a PaySuccessViewModel for the view.
                            view.renderModel(new PaySuccessViewModel(info));
                            requesting = false;
                        }
                    },
                    new MyThrowableAction1(view.getContext()) {
                        @Override
                        public void call(Object o) {
                            onError((Throwable) o);
                        }

                        public void onError(Throwable throwable) {
                            // Only RequestException errors with a view still attached show the
                            // message and the network-error state. Other errors only clear the
                            // flag.
                            if (throwable != null && throwable instanceof RequestException && view != null) {
                                RequestException exception = (RequestException) throwable;
                                view.showToast(exception.getErrorMsg());
                                view.showNetError();
                            }
                            requesting = false;
                        }
                    }
            ));
        }
    }
}
