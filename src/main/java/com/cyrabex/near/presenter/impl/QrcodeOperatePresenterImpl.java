/*
 * Presenter that turns a scanned auth code into a QR code operation lookup and reports the result
 * to the capture view. A view must be attached before handleAuthCode, because that method and both
 * callbacks use captureView directly, and stop() clears it. The request runs through the
 * interactor, with QrcodeOperatePresenterImpl$1 handling success and QrcodeOperatePresenterImpl$2
 * handling errors, and the subscription is handed to the base presenter.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.domain.interactor.GetQrcodeOperateInteractor;
import com.cyrabex.near.view.view.CaptureView;

import rx.Subscription;
import timber.log.Timber;

public class QrcodeOperatePresenterImpl extends BasePresenter {

    private GetQrcodeOperateInteractor qrcodeOperateInteractor;
    /**
     * Package-private so the two callback classes can reach the view; null after stop().
     */
    CaptureView captureView;

    @Override
    public void attachView(NearView view) {
        setCaptureView((CaptureView) view);
    }

    public QrcodeOperatePresenterImpl(GetQrcodeOperateInteractor qrcodeOperateInteractor) {
        this.qrcodeOperateInteractor = qrcodeOperateInteractor;
    }

    public void setCaptureView(CaptureView captureView) {
        this.captureView = captureView;
    }

    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        this.captureView = null;
    }

    public void handleAuthCode(String authCode) {
        Timber.i("authcode----" + authCode);
        captureView.showLoading();
        qrcodeOperateInteractor.setQrcodeId(authCode);
        Subscription subscription = qrcodeOperateInteractor.load().
                subscribe(new QrcodeOperatePresenterImpl$1(this),
                        new QrcodeOperatePresenterImpl$2(this, captureView.getContext()));
        addSubscription(subscription);
    }
}
