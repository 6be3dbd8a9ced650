/*
 * Submits a request to open a discount card for a company and card type, allowing one request at a
 * time. Success calls renderModel(null) on the view. Failure runs MyThrowableAction1's handling,
 * toasts the server message when the error is a RequestException, and shows the network-error
 * state. stop() drops the view reference.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.domain.interactor.OpenDiscountCardInteractor;
import com.cyrabex.near.view.view.BaseNetView;

import rx.functions.Action1;

public class OpenDiscountCardPresenterImpl extends BasePresenter {
    BaseNetView view;
    /**
     * Guards openDiscountCard; it is cleared only when the success or error callback runs, so
     * calls made while a request is pending are dropped.
     */
    boolean requesting = false;

    private OpenDiscountCardInteractor openDiscountCardInteractor;

    @Override
    public void attachView(NearView view) {
        setView((BaseNetView)view);
    }

    public OpenDiscountCardPresenterImpl(OpenDiscountCardInteractor openDiscountCardInteractor) {
        this.openDiscountCardInteractor = openDiscountCardInteractor;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        view = null;
    }

    public void openDiscountCard(String companyId, String cardType) {
        if(!requesting) {
            requesting = true;
            // The company id and card type must be configured before load() creates the request.
            openDiscountCardInteractor.configure(companyId, cardType);
            addSubscription(openDiscountCardInteractor.load().subscribe(new Action1<ResponseContainer>() {
                @Override
                public void call(ResponseContainer responseContainer) {
                    onDiscountCardOpened(responseContainer);
                }
                private void onDiscountCardOpened(ResponseContainer container) {
                    view.renderModel(null);
                    requesting = false;
                }
            }, new MyThrowableAction1(view.getContext()) {
                @Override
                public void call(Throwable throwable) {
                    onOpenDiscountCardError(throwable);
                }
                private void onOpenDiscountCardError(Throwable e) {
                    // MyThrowableAction1's handling for the context runs first, then the
                    // request-specific message and the error state.
                    super.call(e);
                    if(e != null && e instanceof RequestException) {
                        if(view != null) {
                            RequestException ex = (RequestException) e;
                            view.showToast(ex.getErrorMsg());
                        }
                    }
                    view.showNetError();
                    requesting = false;
                }
            }));
        }
    }

    public void setView(BaseNetView view) {
        this.view = view;
    }
}
