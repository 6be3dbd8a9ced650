/*
 * Marker contract with no members beyond those inherited from NearView.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;

public interface CompanyCardView extends NearView {
}
