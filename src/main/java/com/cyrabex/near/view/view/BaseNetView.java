/*
 * Screen contract for rendering a loaded view model or showing a network error.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;

public interface BaseNetView extends NearView {
    void renderModel(NearViewModel model);
    void showNetError();
}
