/*
 * Address form contract for reporting an error message and hiding progress.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;

public interface CreateOrUpdateAddrView extends NearView {
    void showAddrError(String errorMessage);

    void hideProgress();
}
