/*
 * Loads the success details for a paid order and shows them on a PaySuccessView.
 * loadPaySuccessInfo rejects a null or empty order number with a toast. Otherwise it shows
 * loading, and each callback hides it again: on success the result is wrapped in a
 * PaySuccessViewModel, and on failure the shared throwable handler runs first and a
 * RequestException message is toasted. The view must be attached before loading, and stop releases
 * it.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.PaySuccessInfo;
import com.cyrabex.near.domain.interactor.GetOrderDetailInteractor;
import com.cyrabex.near.domain.interactor.GetPaySuccessInfoInteractor;
import com.cyrabex.near.view.view.PaySuccessView;
import com.cyrabex.near.view.viewmodel.PaySuccessViewModel;

import rx.functions.Action1;

/**
 * 获取支付成功信息
 */

public class PaySuccessPresenterImpl extends BasePresenter {

    PaySuccessView view;
    private GetPaySuccessInfoInteractor paySuccessInteractor;
    private GetOrderDetailInteractor orderDetailInteractor;

    @Override
    public void attachView(NearView view) {
        setView((PaySuccessView) view);
    }

    public PaySuccessPresenterImpl(GetPaySuccessInfoInteractor paySuccessInteractor,GetOrderDetailInteractor orderDetailInteractor) {
        this.paySuccessInteractor = paySuccessInteractor;
        this.orderDetailInteractor = orderDetailInteractor;
    }

    public void setView(PaySuccessView view) {
        this.view = view;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        // Clears the reference set by attachView.
        view = null;
    }

    public void loadPaySuccessInfo(String orderNo){
        // Returns before any request is made, so no loading state is shown for a bad order number.
        if (orderNo == null || orderNo.equals("")){
            view.showToast("param error");
            return;
        }
        // Paired with hideLoading in both callbacks, so the loading state ends on either outcome.
        view.showLoading();
        addSubscription(
                paySuccessInteractor.setOrderNo(orderNo).load()

                        .subscribe(
                                new Action1<Object>() {
                                    @Override
                                    public void call(Object o) {
                                        onPaySuccess((PaySuccessInfo) o);
                                    }

                                    public void onPaySuccess(PaySuccessInfo info) {
                                        view.hideLoading();
                                        view.showPaySuccess(new PaySuccessViewModel(info));

                                    }
                                },
                                new MyThrowableAction1(view.getContext()) {
                                    @Override
                                    public void call(Object o) {
                                        onError((Throwable) o);
                                    }

                                    public void onError(Throwable throwable) {
                                        // The shared handling runs before the loading state is
                                        // cleared. Errors that are not RequestException get no
                                        // toast from this method.
                                        super.call(throwable);
                                        view.hideLoading();
                                        if (throwable != null && throwable instanceof RequestException) {
                                            RequestException exception = (RequestException) throwable;
                                            view.showToast(exception.getErrorMsg());
                                        }
                                    }

                                }
                        )

        );
    }
}
