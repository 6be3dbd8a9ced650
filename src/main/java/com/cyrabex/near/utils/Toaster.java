/*
 * Shows toasts through one shared static Toast, so a new message replaces the one on screen
 * instead of queueing behind it.
 */
package com.cyrabex.near.utils;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    private static Toast toast;

    public static void showLongToast(Context context, String msg) {
        if (null != context) {
            if (toast == null) {
                // Built from the application context so the static field doesn't keep the calling
                // activity alive; a null context makes the call a no-op.
                toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    public static void showShortToast(Context context, String msg) {
        if (null != context) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
