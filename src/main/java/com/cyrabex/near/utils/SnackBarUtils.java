/*
 * Shows a long-duration Snackbar with a message and an action button whose listener adds no
 * behaviour beyond Snackbar's own dismissal on action click.
 */
package com.cyrabex.near.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackBarUtils {

    public static void showSnackBar(View view, String infoStr, String buttonStr) {
        try {
            // A null view, a view with no context or a missing text returns without showing
            // anything.
            if (view == null || view.getContext() == null || infoStr == null || buttonStr == null) {
                return;
            }
            Snackbar.make(view, infoStr, Snackbar.LENGTH_LONG)
                    .setAction(buttonStr, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
        } catch (Exception e) {
            // Failures while building or showing the bar are printed, not rethrown.
            e.printStackTrace();
        }
    }

}
