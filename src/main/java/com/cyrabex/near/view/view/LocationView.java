/*
 * Contract for the three location states: locating, success and failure.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;

public interface LocationView extends NearView {
    void showLocating();
    void showLocationSuccess();
    void showLocationFailed();
}
