/*
 * TextView that uses the typography_f13 pixel size while its text is empty and typography_f15 once
 * it holds text, checked again on every setText.
 */
package com.cyrabex.near.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.cyrabex.near.R;

public class NearHintTextView extends TextView {

    public NearHintTextView(final Context context) {
        super(context);
        // Replaces any text supplied by attributes with empty text, which through the setText
        // override starts the view at the empty-text size.
        setText("");
    }

    public NearHintTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setText("");
    }

    public NearHintTextView(final Context context, final AttributeSet attrs,
                            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("");
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NearHintTextView(final Context context, final AttributeSet attrs,
                            final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setText("");
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (TextUtils.isEmpty(text)) {
            // getDimensionPixelSize rounds the dimension to whole pixels, and COMPLEX_UNIT_PX
            // keeps that value from being scaled again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.typography_f13));
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.typography_f15));
        }
    }
}
