/*
 * Success callback for the radar location request, which passes each MyBizCircle result straight
 * to the presenter's package-private applyBizCircle for selection and storage.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.data.service.json.MyBizCircle;

import rx.functions.Action1;

class RadarScanLocationPresenterImpl$1 implements Action1<MyBizCircle> {
    final RadarScanLocationPresenterImpl presenter;

    RadarScanLocationPresenterImpl$1(RadarScanLocationPresenterImpl radarScanLocationPresenterImpl) {
        super();
        this.presenter = radarScanLocationPresenterImpl;
    }

    public void call(MyBizCircle myBizCircle) {
        this.presenter.applyBizCircle(myBizCircle);
    }
}
