/*
 * Contract for showing a payment result from a PaySuccessViewModel.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;
import com.cyrabex.near.view.viewmodel.PaySuccessViewModel;

public interface PaySuccessView extends NearView {
    void showPaySuccess(PaySuccessViewModel viewModel);
}
