/*
 * Error callback for the radar location request. It always runs the base throwable handling first.
 * For request failures only, it also shows the server's message and reports a failed location
 * result to the view.
 */
package com.cyrabex.near.presenter.impl;

import android.content.Context;

import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.data.exception.RequestException;

class RadarScanLocationPresenterImpl$2 extends MyThrowableAction1 {
    final RadarScanLocationPresenterImpl presenter;

    RadarScanLocationPresenterImpl$2(RadarScanLocationPresenterImpl radarScanLocationPresenterImpl, Context context) {
        super(context);
        this.presenter = radarScanLocationPresenterImpl;
    }

    public void call(Throwable throwable) {
        super.call(throwable);
        // Other throwable types get only the base handling, so the view is never told
        // locationResult(false) for them.
        if (throwable instanceof RequestException) {
            presenter.view.showError(((RequestException) throwable).getErrorMsg());
            presenter.view.locationResult(false);
        }

    }
}
