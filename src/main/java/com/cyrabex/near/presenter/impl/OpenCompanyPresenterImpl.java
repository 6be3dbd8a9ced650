/*
 * Submits a company-opening request with name, contacts, phone and address, allowing one request
 * at a time. Success calls renderModel(null) on the view. Failure first runs MyThrowableAction1's
 * own handling, then toasts the server message for a RequestException and shows the network-error
 * state.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.domain.interactor.OpenCompanyInteractor;
import com.cyrabex.near.view.view.BaseNetView;

import rx.functions.Action1;

public class OpenCompanyPresenterImpl extends BasePresenter {
    BaseNetView view;
    /**
     * Set before the interactor is configured and cleared in both callbacks, so repeat calls while
     * waiting do nothing.
     */
    boolean requesting = false;

    private OpenCompanyInteractor openCompanyInteractor;

    @Override
    public void attachView(NearView view) {
        setView((BaseNetView)view);
    }

    public OpenCompanyPresenterImpl(OpenCompanyInteractor openCompanyInteractor) {
        this.openCompanyInteractor = openCompanyInteractor;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
    }

    public void openCompany(String name, String contacts, String phone, String address) {
        if(!requesting) {
            requesting = true;
            // configure must run before load() so that the request carries these four fields.
            openCompanyInteractor.configure(name, contacts, phone, address);
            addSubscription(openCompanyInteractor.load().subscribe(new Action1<ResponseContainer>() {
                @Override
                public void call(ResponseContainer responseContainer) {
                    onCompanyOpened(responseContainer);
                }
                private void onCompanyOpened(ResponseContainer container) {
                    view.renderModel(null);
                    requesting = false;
                }
            }, new MyThrowableAction1(view.getContext()) {
                @Override
                public void call(Throwable throwable) {
                    onOpenCompanyError(throwable);
                }
                private void onOpenCompanyError(Throwable e) {
                    // The base handler runs before the toast and the network-error view.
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
