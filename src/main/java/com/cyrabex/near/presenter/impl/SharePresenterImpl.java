/*
 * Holds a ShareView from attachView until detachView clears it, and keeps the ShareInteractor
 * given at construction; start does nothing.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.NearPresenter;
import com.cyrabex.near.domain.interactor.ShareInteractor;
import com.cyrabex.near.view.view.ShareView;

public class SharePresenterImpl implements NearPresenter<ShareView> {

    private ShareView view;
    private ShareInteractor interactor;

    public SharePresenterImpl(ShareInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void attachView(ShareView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void detachView() {
        // Dropping the reference means the presenter keeps no view after detaching.
        this.view = null;
    }



}
