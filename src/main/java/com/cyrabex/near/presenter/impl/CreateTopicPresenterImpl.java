/*
 * Creates a topic at the device's current location. createTopic parses latitude and longitude from
 * the app config and stops with a toast when either is not positive. Otherwise it shows loading,
 * fills the interactor's builder chain and subscribes. Both callbacks hide loading, and only a
 * RequestException adds its server message as a toast.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.R;
import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.CreateTopicResult;
import com.cyrabex.near.domain.interactor.CreateTopicInteractor;
import com.cyrabex.near.presenter.CreateTopicPresenter;
import com.cyrabex.near.view.view.CreateTopicView;

import rx.Subscription;
import rx.functions.Action1;

public class CreateTopicPresenterImpl extends BasePresenter implements CreateTopicPresenter {
    private CreateTopicInteractor createTopicInteractor;
    CreateTopicView topicView;

    @Override
    public void attachView(NearView nearView) {
        setTopicView((CreateTopicView) nearView);
    }

    public CreateTopicPresenterImpl(CreateTopicInteractor createTopicInteractor) {
        this.createTopicInteractor = createTopicInteractor;
    }

    public void setTopicView(CreateTopicView topicView) {
        this.topicView = topicView;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void createTopic(final String title, String content, String categroy) {

        // Both coordinates are read as strings from the app config and parsed to floats.
        float lat = Float.parseFloat(NearApplication.getInstance().getAppConfigDataEngine().getLatitude());
        float lng = Float.parseFloat(NearApplication.getInstance().getAppConfigDataEngine().getLongitude());
        // A value at or below zero counts as no location fix; for example, lat 0 with lng 12.3
        // shows the permission toast and sends no request.
        if (lng <= 0 || lat <= 0) {
            topicView.showToast(topicView.getContext().getString(R.string.topic_tv_location_fail_please_check_permission));
            return;
        }

        topicView.showLoading();

        // Each setter returns the interactor, so one chain configures the request before load.
        Subscription subscription = createTopicInteractor.setTitle(title)
                .setContent(content)
                .setCategory(categroy)
                .setLatitude(lat)
                .setLongitude(lng)
                .load().subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onCreated((CreateTopicResult) o);
                    }

                    // On success, loading is hidden and the submitted title is passed to the
                    // view's showTopicError.
                    public void onCreated(CreateTopicResult createTopicResult) {
                        topicView.hideLoading();
                        topicView.showTopicError(title);
                    }
                }, new MyThrowableAction1(topicView.getContext()) {
                    @Override
                    public void call(Object o) {
                        onError((java.lang.Throwable) o);
                    }

                    public void onError(java.lang.Throwable t) {
                        // The base error action runs first, then loading is hidden so the view is
                        // not left busy.
                        super.call(t);
                        topicView.hideLoading();
                        if (t != null && t instanceof RequestException)
                            topicView.showToast(((RequestException) t).getErrorMsg());
                    }
                });
        addSubscription(subscription);

    }

}
