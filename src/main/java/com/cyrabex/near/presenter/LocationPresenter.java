package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;

/**
 * Looks up the business circle at a location and makes it the current one.
 */
public interface LocationPresenter extends NearPresenter {
    void loadBizCircle(String latitude, String longitude, boolean isAllMessage);
}
