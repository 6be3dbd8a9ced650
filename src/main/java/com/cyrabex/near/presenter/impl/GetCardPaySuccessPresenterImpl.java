/*
 * Fetches the state of a company card order and renders it on the attached view as a
 * CompanyCardOrderViewModel. checkPayState does nothing while a query is in flight. The flag is
 * cleared in handleOrderInfo after any result and in the error callback, so one query runs at a
 * time and another can follow either outcome.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearPresenter;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.CompanyCardOrderInfo;
import com.cyrabex.near.domain.interactor.GetCardPayStateInteractor;
import com.cyrabex.near.view.view.BaseNetView;
import com.cyrabex.near.view.viewmodel.CompanyCardOrderViewModel;

import rx.functions.Action1;

public class GetCardPaySuccessPresenterImpl implements NearPresenter<BaseNetView> {
    private GetCardPayStateInteractor stateInteractor;
    BaseNetView view;
    boolean requesting = false;

    public GetCardPaySuccessPresenterImpl(GetCardPayStateInteractor interactor) {
        this.stateInteractor = interactor;
    }

    @Override
    public void start() {

    }

    @Override
    public void attachView(BaseNetView view) {
        this.view = view;
    }

    @Override
    public void stop() {

    }

    public void checkPayState(String price) {
        if (!requesting) {
            requesting = true;
            stateInteractor.setOrder(price, 1);
            stateInteractor.load()
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object t) {
                            handleOrderInfo((CompanyCardOrderInfo) t);
                        }
                    }, new MyThrowableAction1(view.getContext()) {
                        @Override
                        public void call(Throwable throwable) {
                            // Only a RequestException shows its message and hides loading; any
                            // other error just clears the flag so the check can be retried.
                            if (throwable != null && throwable instanceof RequestException) {
                                RequestException e = (RequestException) throwable;
                                view.showMessage(e.getErrorMsg(), false);
                                view.hideLoading();
                            }
                            requesting = false;
                        }
                    });
        }
    }

    /**
     * A null result shows an error message but still clears requesting, so a later checkPayState
     * call can query again.
     */
    public void handleOrderInfo(CompanyCardOrderInfo info) {
        if (info != null) {
            view.renderModel(new CompanyCardOrderViewModel(info));
        } else {
            view.showMessage("服务器返回数据有误", false);
        }
        requesting = false;
    }
}
