/*
 * Text watcher on the refund phone field. It sends the "pay_refund_tel" analytics event on the
 * first change and uses the fragment's telTracked flag to skip every later change.
 */
package com.cyrabex.near.view.fragment;

import com.cyrabex.near.view.widget.NearTextWatcher;
import com.umeng.analytics.MobclickAgent;

class RefundFragment$1 extends NearTextWatcher {

    final RefundFragment fragment;
    RefundFragment$1(
            RefundFragment fragment) {
        this.fragment = fragment;
    }

    // Reports the first edit of the phone number only once
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The base watcher still sees every change; only the event is limited by the flag.
        super.onTextChanged(s, start, before, count);
        if (!fragment.telTracked) {
            MobclickAgent.onEvent(fragment.getContext(), "pay_refund_tel");
            fragment.telTracked = true;
        }
    }
}
