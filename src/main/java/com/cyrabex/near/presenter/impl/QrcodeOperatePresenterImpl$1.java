/*
 * Success callback for a QR code operation request: it hides the presenter's loading indicator and
 * shows the loaded result on the capture view.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.data.service.json.QrcodeOperate;

import rx.functions.Action1;

class QrcodeOperatePresenterImpl$1 implements Action1 {
    final QrcodeOperatePresenterImpl presenter;

    QrcodeOperatePresenterImpl$1(QrcodeOperatePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void call(Object qrcodeOperate) {
        this.onOperateLoaded((QrcodeOperate)qrcodeOperate);
    }

    public void onOperateLoaded(QrcodeOperate qrcodeOperate) {
        this.presenter.captureView.hideLoading();
        // A null result only ends the loading state, and nothing is shown.
        if(qrcodeOperate != null) {
            this.presenter.captureView.showQrcode(qrcodeOperate);
        }

    }
}
