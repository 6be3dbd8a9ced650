package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;

/**
 * The home screen's background work: the update check on start and the user's pay token.
 */
public interface HomePresenter extends NearPresenter {
    void refreshHome();
}
