/*
 * Registers the fragment with the default EventBus in onCreate and unregisters it in onDestroy. It
 * also gives the NearView defaults: a short toast and one dialog built lazily and reused for every
 * loading or message call. onDestroy dismisses a dialog still showing before the fragment goes.
 * The progress and host helpers are plain aliases of these calls.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearFragment;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.uimodule.builder.CustomDialogBuilder;
import com.cyrabex.near.utils.Toaster;

import org.simple.eventbus.EventBus;

/**
 * Base of the screens' fragments: the NearView defaults (toast, a loading dialog with a
 * message), and EventBus delivery to the fragment's @Subscriber methods while it exists.
 */
public abstract class BaseFragment extends NearFragment implements NearView {

    /**
     * Built on the first showMessage and reused, so one fragment never stacks two dialogs.
     */
    private CustomDialogBuilder dialogBuilder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate, so the bus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void showToast(String message) {
        Toaster.showShortToast(getContext(), message);
    }

    @Override
    public void showLoading() {
        // The loading dialog is cancelable, so the back key can close it.
        showMessage(getString(R.string.dialog_loading), true);
    }

    /**
     * The loading dialog with the message; cancelable lets the back key close it.
     */
    @Override
    public void showMessage(String message, boolean cancelable) {
        // getContext is null once the fragment is detached; the call is skipped rather than
        // building a dialog without one.
        if (getContext() == null) {
            return;
        }
        if (dialogBuilder == null) {
            dialogBuilder = CustomDialogBuilder.newBuilder(getContext());
        }
        // Each call only updates the shared dialog: showLoading then showMessage("Paying", false)
        // shows one dialog, now with the new text and no back-key cancel.
        dialogBuilder.setMessage(message);
        dialogBuilder.setCancelable(cancelable);
        dialogBuilder.getDialog().show();
    }

    /**
     * Unlike the two-argument form, this one shows a toast, not the dialog.
     */
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void hideLoading() {
        // The null check covers a fragment that never showed the dialog.
        if (dialogBuilder != null && dialogBuilder.getDialog().isShowing()) {
            dialogBuilder.getDialog().dismiss();
        }
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public String getResString(int resId) {
        return getString(resId);
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }
}
