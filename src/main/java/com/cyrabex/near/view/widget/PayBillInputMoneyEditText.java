/*
 * Money input built on NearEditText that resets its hint size to typography_f15 and its text size
 * to typography_f27 on every setText and draws non-empty text thicker with a stroke. setNearText
 * shrinks everything up to the ¥ sign relative to the amount, and the cursor is pushed to the end
 * when it lands at position 0 or 1.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import com.cyrabex.near.R;

/**
 * 配有 ￥ 符号和大小不同的输入框
 */
public class PayBillInputMoneyEditText extends NearEditText {

    public PayBillInputMoneyEditText(final Context context) {
        super(context);
    }

    public PayBillInputMoneyEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PayBillInputMoneyEditText(final Context context, final AttributeSet attrs,
                        final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // 重置控件的文字大小
        this.setHintTextSize(getResources().getDimensionPixelSize(R.dimen.typography_f15));
        // Set before super.setText so that NearEditText's size check uses these values.
        this.setCommonTextSize(getResources().getDimensionPixelSize(R.dimen.typography_f27));
        super.setText(text, type);

        if (TextUtils.isEmpty(text)) {
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            getPaint().setStrokeWidth(0f);
        } else {
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            // A 2 px stroke with FILL_AND_STROKE thickens non-empty text.
            getPaint().setStrokeWidth(2f);
        }
    }

    public void setNearText(CharSequence text) {
        String content = text.toString();
        setText(content);
        // symbolIndex is one past the ¥ sign, or 0 when there is none, which skips the spans; for
        // ¥12.5 it is 1, so at a 54 px text size the sign is drawn at 37 px and the rest at 54 px.
        int symbolIndex = content.indexOf("\u00a5") + 1;
        if (content.length() >= symbolIndex && symbolIndex > 0) {
            if (content.length() > 0) {
                float textSize = getTextSize();
                SpannableString sp = new SpannableString(content);
                sp.setSpan(new AbsoluteSizeSpan((int) (float) (textSize * 0.7)), 0, symbolIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan((int) textSize), symbolIndex, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(sp);
            }
        }
    }


    //更新光标位置
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // With at least two characters the cursor moves to the end, so a tap at 1 in ¥5 moves it
        // to 2; that new position is never 0 or 1, so the call does not repeat.
        if (selStart == 0 || selStart == 1) {
            int len2 = getText().toString().length();
            if (len2 >= 2) {
                setSelection(len2);
            }
        }
    }
}
