package com.cyrabex.near.presenter.impl;

import android.content.Context;

import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.data.exception.RequestException;

class QrcodeOperatePresenterImpl$2 extends MyThrowableAction1 {
    final QrcodeOperatePresenterImpl presenter;

    QrcodeOperatePresenterImpl$2(QrcodeOperatePresenterImpl presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    public void call(Object throwable) {
        this.onRequestError((Throwable)throwable);
    }

    public void onRequestError(Throwable e) {
        presenter.captureView.hideLoading();
        // Errors of any other type show no toast, but the scanner is still reset.
        if(e != null && e instanceof RequestException) {
            presenter.captureView.showToast(((RequestException)e).getErrorMsg());
        }

        presenter.captureView.resetScanner();
    }
}
