/*
 * A clickable span for message text whose click handling is chosen by an integer type, and which
 * draws without an underline in black or a set color.
 */
package com.cyrabex.near.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import timber.log.Timber;

public class MessageTextViewClickableSpan extends ClickableSpan {
    private int type;
    private String text;
    private Context context;
    private int textColor;

    public MessageTextViewClickableSpan(Context c, int i, String s) {
        type = i;
        text = s;
        context = c;
    }


    public void setTextColor(int i) {
        textColor = i;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                //To user page.
                Timber.i("个人页还未开发。。。");
                break;
            default:
                break;
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
        // A textColor of 0, the default until setTextColor is called, paints black, so passing 0
        // (transparent) also yields black rather than an invisible span.
        if (textColor == 0) {
            textPaint.setColor(Color.BLACK);
        } else {
            textPaint.setColor(textColor);
        }
    }
}
