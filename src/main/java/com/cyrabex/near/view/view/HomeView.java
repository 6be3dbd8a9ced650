/*
 * Home screen contract that declares nothing beyond NearView's members.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;

public interface HomeView extends NearView {
}
