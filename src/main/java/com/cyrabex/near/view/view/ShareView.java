/*
 * Marker view type for sharing screens; it adds nothing to NearView.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;

public interface ShareView extends NearView {
}
