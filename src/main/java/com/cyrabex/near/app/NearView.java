/*
 * Base view contract: messages, toasts, a loading indicator and an Android Context.
 */
package com.cyrabex.near.app;

import android.content.Context;

public interface NearView {
    void showMessage(String message, boolean needExis);
    void showToast(String message);
    void showLoading();
    void hideLoading();
    Context getContext();
}
