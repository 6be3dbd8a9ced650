/*
 * Presenter contract for the radar screen: given a longitude and latitude as strings, resolve the
 * business circle.
 */
package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;
import com.cyrabex.near.view.view.RadarScanLocationView;

public interface RadarScanLocationPresenter extends NearPresenter<RadarScanLocationView> {
    void scanLocation(String lng, String lat);
}
