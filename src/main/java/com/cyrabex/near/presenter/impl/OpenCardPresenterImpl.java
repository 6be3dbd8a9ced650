/*
 * Holds a CompanyCardView and an OpenTempCardInteractor. The only lifecycle behaviour added to the
 * base presenter is that stop() releases the view.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.domain.interactor.OpenTempCardInteractor;
import com.cyrabex.near.view.view.CompanyCardView;

public class OpenCardPresenterImpl extends BasePresenter {
    private CompanyCardView view;
    private boolean cardOpening = false;

    private OpenTempCardInteractor openCardInteractor;

    /**
     * The cast means attaching any NearView other than a CompanyCardView throws
     * ClassCastException.
     */
    @Override
    public void attachView(NearView view) {
        setView((CompanyCardView)view);
    }

    public OpenCardPresenterImpl(OpenTempCardInteractor openCardInteractor) {
        this.openCardInteractor = openCardInteractor;
    }

    public void setView(CompanyCardView view) {
        this.view = view;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        view = null;
    }
}
