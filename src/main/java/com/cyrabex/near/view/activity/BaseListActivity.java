/*
 * Base for list screens that implement NearListView. Its view injector fills the refresh layout
 * and two indicator views, and a dialog builder is created lazily. List-view calls are turned into
 * changes on these: spinner state goes through refreshLayout, load-more visibility through
 * loadMoreView, and blocking messages through one dialog that showLoading and showMessage reuse
 * and hideLoading dismisses. The render and state callbacks are empty here for subclasses to fill
 * in.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.uimodule.builder.CustomDialogBuilder;
import com.cyrabex.near.utils.Toaster;

import java.util.List;

public abstract class BaseListActivity extends NearActivity implements NearListView {


    /**
     * Package-private so the view injector in the same package can assign these fields. While they
     * are null, the methods that touch them do nothing.
     */
    SwipeRefreshLayout refreshLayout;
    View loadMoreView;
    View loadingView;

    /**
     * Created by the first showLoading or showMessage call and reused afterwards, so both methods
     * drive one shared dialog.
     */
    CustomDialogBuilder dialogBuilder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void renderItems(List<? extends NearViewModel> items) {

    }

    @Override
    public void renderGroup(NearGroupViewModel items) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void hideRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoadMore() {
        if (refreshLayout != null) {
            // The refreshing flag is set from a Runnable posted to the view's message queue rather
            // than right away.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void setRefreshEnabled(boolean isEnabeld) {
        // Disabling the layout turns off swipe-to-refresh gestures; skipped while refreshLayout is
        // still unbound.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(isEnabeld);
        }
    }

    @Override
    public void showToast(String msg) {
        Toaster.showLongToast(getContext(), msg);
    }

    @Override
    public void showLoading() {
        if (dialogBuilder == null) {
            dialogBuilder = CustomDialogBuilder.newBuilder(this);
        }
        // The loading dialog is always cancelable, whereas showMessage lets the caller choose.
        dialogBuilder.setMessage("正在加载...");
        dialogBuilder.setCancelable(true);
        dialogBuilder.getDialog().show();
    }

    @Override
    public void showMessage(String message, boolean cancelable) {
        if (dialogBuilder == null) {
            dialogBuilder = CustomDialogBuilder.newBuilder(this);
        }
        dialogBuilder.setMessage(message);

        dialogBuilder.setCancelable(cancelable);
        dialogBuilder.getDialog().show();
    }

    @Override
    public void hideLoading() {
        // Each link is checked, so calling hideLoading before any dialog exists, or twice in a
        // row, does nothing.
        if (dialogBuilder != null && dialogBuilder.getDialog() != null && dialogBuilder.getDialog().isShowing()) {
            dialogBuilder.getDialog().dismiss();
        }
    }

    @Override
    public void showLoadingDialog() {
        if (loadMoreView != null) {
            // Reveals loadMoreView, the indicator that hideLoadMore hides again.
            loadMoreView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadMore() {
        if (loadMoreView != null) {
            loadMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        // The activity itself is the context, which is what showToast passes to Toaster.
        return this;
    }

    /**
     * Colours the status bar where the platform allows it (Android 5.0 and later).
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

}
