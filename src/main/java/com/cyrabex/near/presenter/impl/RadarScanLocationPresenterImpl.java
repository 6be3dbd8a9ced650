/*
 * Resolves which business circle the user is in and stores it app-wide. scanLocation starts a
 * location request through the interactor; the success and error callbacks route back here or to
 * the view. The lifecycle order matters: start must run before scanLocation because it creates the
 * CompositeSubscription that each request is added to, and stop unsubscribes every request added
 * since then. applyBizCircle picks one circle from the response, writes its id and tab settings to
 * preferences, writes coordinates, radius and the in-circle flag onto the application singleton,
 * and then tells the view which state to show.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.data.service.json.MyBizCircle;
import com.cyrabex.near.domain.interactor.GetBizCircleInteractor;
import com.cyrabex.near.presenter.RadarScanLocationPresenter;
import com.cyrabex.near.view.view.RadarScanLocationView;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class RadarScanLocationPresenterImpl implements RadarScanLocationPresenter {

    RadarScanLocationView view;
    private GetBizCircleInteractor bizCircleInteractor;

    private CompositeSubscription compositeSubscription;
    /**
     * Keeps the latest request only; earlier ones stay tracked in compositeSubscription until
     * stop.
     */
    private Subscription subscription;

    public RadarScanLocationPresenterImpl(GetBizCircleInteractor bizCircleInteractor) {
        this.bizCircleInteractor = bizCircleInteractor;
    }

    @Override
    public void attachView(RadarScanLocationView radarScanLocationView) {
        this.view = radarScanLocationView;
    }

    @Override
    public void start() {
        this.compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void stop() {
        // Once unsubscribed, this CompositeSubscription cancels anything added later, so start
        // must create a fresh one before the next scan.
        this.compositeSubscription.unsubscribe();
        this.subscription = null;
    }

    @Override
    public void scanLocation(String lng, String lat) {
        // The view's context is read now, so attachView must have run before scanning.
        this.subscription = bizCircleInteractor.setLongitude(lng).setLatitude(lat).fetchBizCircle()
                .subscribe(new RadarScanLocationPresenterImpl$1(this),
                new RadarScanLocationPresenterImpl$2(this, view.getContext()));

        this.compositeSubscription.add(this.subscription);
    }

    void applyBizCircle(MyBizCircle bizCircle) {
        NearApplication app = NearApplication.getInstance();
        BizCircle biz;
        // Priority order: a circle the user is inside (only if it has an id), then the first of
        // the user's own circles, then the fallback circle. If none applies, nothing is saved and
        // the view is not updated.
        if ((biz = bizCircle.in_biz_circle) != null && biz.id != null) {
            Timber.i("inBizCircle----->" + biz);
            applyInBizCircle(app, biz);
        } else {
            List bizCircles;
            if ((bizCircles = bizCircle.my_biz_circles) != null && bizCircles.size() > 0) {
                Timber.i("bizCircles----->" + bizCircles);
                // The user's first listed circle is treated like being inside a circle
                // (isInBizCircle true) and shows the normal circle view.
                applyInBizCircle(app, (BizCircle) bizCircles.get(0));
            } else if ((biz = bizCircle.wangjing_circle) != null) {
                Timber.i("bizCircle----->" + biz);
                applyWangjingCircle(app, biz);
            }
        }
    }

    /**
     * The fallback circle is saved with isInBizCircle false and shows the default view.
     */
    private void applyWangjingCircle(NearApplication app, BizCircle bizCircle) {
        saveBizCircle(app, bizCircle, false);
        view.showDefaultBizCircle();
    }

    private void applyInBizCircle(NearApplication app, BizCircle bizCircle) {
        saveBizCircle(app, bizCircle, true);
        view.showBizCircle();
    }

    /**
     * Overwrites the app-wide location state read elsewhere, so it must run before the view is
     * told to refresh.
     */
    private void saveBizCircle(NearApplication app, BizCircle bizCircle, boolean isInBizCircle) {
        app.getPreferences().saveBizCircleId(bizCircle.id);
        app.longitude = bizCircle.longitude;
        app.latitude = bizCircle.latitude;
        app.radius = bizCircle.radius;
        app.inBizCircle = isInBizCircle;

        app.getPreferences().saveTabsShow(bizCircle.tabs_show);


    }
}
