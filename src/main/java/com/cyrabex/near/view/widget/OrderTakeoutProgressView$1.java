/*
 * One-shot layout listener that gives the progress container a fixed pixel height on its first
 * global layout pass and then unregisters itself.
 */
package com.cyrabex.near.view.widget;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class OrderTakeoutProgressView$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final OrderTakeoutProgressView progressView;
    final int height;

    OrderTakeoutProgressView$1(OrderTakeoutProgressView orderTakeoutProgressView, int height) {
        this.progressView = orderTakeoutProgressView;
        this.height = height;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams layoutParams = this.progressView.progressLayout.getLayoutParams();
        layoutParams.height = this.height;
        progressView.progressLayout.setLayoutParams(layoutParams);
        // API 16 replaced removeGlobalOnLayoutListener with removeOnGlobalLayoutListener; removing
        // the listener stops the height reset from repeating on every later layout.
        if (Build.VERSION.SDK_INT >= 16) {
            progressView.progressLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            progressView.progressLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
