/*
 * Editor action listener for the amount field. Action id 6 starts payment through clickPay and
 * reports the action as handled. Any other id returns false, so default handling proceeds.
 */
package com.cyrabex.near.view.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

class CompanyCardPayFragment$3 implements TextView.OnEditorActionListener {
    final CompanyCardPayFragment fragment;

    CompanyCardPayFragment$3(CompanyCardPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == 6) {
            this.fragment.clickPay();
            handled = true;
        }
        return handled;
    }
}
