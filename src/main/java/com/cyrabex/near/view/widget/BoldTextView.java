/*
 * Draws its text heavier than the typeface by painting it with fill plus a 1 pixel stroke, which
 * every constructor applies through applyBold(true). setNearTextBold(false) keeps the
 * fill-and-stroke style and sets the stroke width to 0.
 */
package com.cyrabex.near.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * near 全局需要加粗的Textview
 */

public class BoldTextView extends TextView {
    public BoldTextView(Context context) {
        super(context);
        applyBold(true);
    }

    public BoldTextView(Context context, AttributeSet attr) {
        super(context, attr);
        applyBold(true);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        applyBold(true);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BoldTextView(Context context, AttributeSet attrs, int defaultStyle, int defRes) {
        super(context, attrs, defaultStyle, defRes);
        applyBold(true);
    }

    /**
     * Protected so a subclass can change what the constructors apply; it runs during construction,
     * before the subclass's own field initializers.
     */
    protected void applyBold(boolean b) {
        setNearTextBold(b);
    }

    public void setNearTextBold(boolean b) {
        if (b) {
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            getPaint().setStrokeWidth(1);
        } else {
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            getPaint().setStrokeWidth(0);
        }

    }
}
