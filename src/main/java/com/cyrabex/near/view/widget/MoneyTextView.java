/*
 * setNearText shrinks the text up to and including the first "¥" to 70% of the current size and
 * leaves the rest at full size. Text without the sign is set plain.
 */
package com.cyrabex.near.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

/**
 * Bold text for an amount: setNearText draws the "¥" in front of it smaller than the figures,
 * as PayBillInputMoneyEditText does.
 */
public class MoneyTextView extends BoldTextView {
    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setNearText(CharSequence text) {
        String content = text.toString();
        // indexOf gives -1 when the sign is absent, so the sum is 0. Otherwise it is one past the
        // sign: "¥ 12" gives 1, so only "¥" shrinks, while "ab¥5" gives 3, so "ab¥" shrinks.
        int symbolIndex = content.indexOf("\u00a5") + 1;
        if (symbolIndex == 0) {
            setText(content);
            return;
        }
        SpannableString sp = new SpannableString(content);
        // The size is in pixels and is truncated, so 40 px text gets a 28 px sign.
        sp.setSpan(new AbsoluteSizeSpan((int) (getTextSize() * 0.7)), 0, symbolIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(sp);
    }
}
