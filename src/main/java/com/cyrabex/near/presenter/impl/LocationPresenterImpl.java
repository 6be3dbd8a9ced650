/*
 * Presenter that asks the business-circle interactor about the user's location and writes the
 * result into NearApplication's city and circle settings. loadBizCircle subscribes
 * LocationPresenterImpl$1 and $2, which call back into applyBizCircle or into the view; the
 * package-private locationView field is shared with them. stop clears locationView, so callbacks
 * that arrive later still update application state but skip every view call.
 */
package com.cyrabex.near.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.data.service.json.City;
import com.cyrabex.near.data.service.json.MyBizCircle;
import com.cyrabex.near.domain.interactor.GetBizCircleInteractor;
import com.cyrabex.near.presenter.LocationPresenter;
import com.cyrabex.near.view.view.LocationView;

public class LocationPresenterImpl extends BasePresenter implements LocationPresenter {
    private GetBizCircleInteractor bizCircleInteractor;

    /**
     * Null until attachView or setView runs, and null again after stop; every use in this class
     * and its callbacks checks for null.
     */
    LocationView locationView;

    @Override
    public void attachView(NearView view) {
        setView((LocationView)view);
    }

    public LocationPresenterImpl(GetBizCircleInteractor interactor) {
        this.bizCircleInteractor = interactor;
    }

    public void setView(LocationView view) {
        locationView = view;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        locationView = null;
    }

    @Override
    public void loadBizCircle(String latitude, String longitude, final boolean isAllMessage) {
        // latitude goes to setCityCode and longitude to setKeyword; the subscription is registered
        // with the base class through addSubscription.
        addSubscription(
                bizCircleInteractor
                        .setCityCode(latitude)
                        .setKeyword(longitude)
                        .load()
                        .subscribe(new LocationPresenterImpl$1(this, isAllMessage),
                                new LocationPresenterImpl$2(this, currentContext())));

    }

    private Context currentContext() {
        // Evaluated at subscribe time, so with no view attached the error callback is built with a
        // null context.
        Context context = locationView != null ? locationView.getContext() : null;
        return context;
    }

    void applyBizCircle(MyBizCircle data, boolean isAllMessage) {
        NearApplication application = NearApplication.getInstance();
        City city = data.current_city;
        // The default city is replaced on every response, even when no circle is found below.
        application.setDefaultCity(city);
        if (isAllMessage) {
            application.setCurrentCity(city);
        }
        BizCircle circle = data.in_biz_circle;
        if (circle == null || circle.id == null) {
            // 未处于任何商圈时，以"-2"标记默认商圈
            BizCircle defaultCircle = new BizCircle();
            defaultCircle.id = "-2";
            NearApplication.getInstance().setDefaultBizCircle(defaultCircle);
            if (locationView != null) {
                locationView.showLocationFailed();
            }
            return;
        }

        application.setDefaultBizCircle(circle);
        BizCircle saveCircle = application.getCurrentBizCircle();
        // Decides whether the located circle becomes the current one: with a view and isAllMessage
        // it always does; otherwise only when the saved current circle has a non-empty id equal to
        // the new one. For example, saved "15" and located "15" refreshes the circle and city and
        // saves them, while saved "15" and located "20" leaves them as they are.
        if (locationView != null && isAllMessage) {
            application.setCurrentBizCircle(circle);
            application.saveCircleState();
        } else if (!TextUtils.isEmpty(saveCircle.id) && saveCircle.id.equals(circle.id)) {
            application.setCurrentBizCircle(circle);
            application.setCurrentCity(city);
            application.saveCircleState();
        }
        // Reached only when a circle with an id was found; the failure path has already returned.
        if (locationView != null) {
            locationView.showLocating();
        }
    }
}
