/*
 * Switches an EditText between two pixel text sizes: a hint size while the text is empty and a
 * common size once it has content. Both sizes come from the CommonText styleable when attributes
 * are given, with the typography_f13 and typography_f15 dimensions as defaults, and the setters
 * can replace them. Every programmatic setText and every edit runs the same size check, and
 * setText also moves the cursor to the end.
 */
package com.cyrabex.near.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.cyrabex.near.R;

/**
 * store's different font-size in hint and edittext
 */
public class NearEditText extends EditText {

    /**
     * Pixel sizes where zero means the size is left alone; that is the state after construction
     * without attributes, until a setter is called.
     */
    private float hintTextSize;
    private float commonTextSize;

    public NearEditText(final Context context) {
        super(context);
        this.parseAttributes(context, null);
    }

    public NearEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.parseAttributes(context, attrs);
    }

    public NearEditText(final Context context, final AttributeSet attrs,
                        final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.parseAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NearEditText(final Context context, final AttributeSet attrs,
                        final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.parseAttributes(context, attrs);
    }

    /**
     * Reads index 0 of the styleable array as the hint size and index 1 as the common size; an
     * attribute that is absent falls back to its dimension default.
     */
    private void parseAttributes(final Context context, final AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonText);
        this.hintTextSize = typedArray.getDimension(0, getResources().getDimensionPixelSize(R.dimen.typography_f13));
        this.commonTextSize = typedArray.getDimension(1, getResources().getDimensionPixelSize(R.dimen.typography_f15));
        typedArray.recycle();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Puts the cursor after the last character, so typing continues at the end of a
        // programmatic value.
        setSelection(getText().toString().length());
        setCustomTextSize(text);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setCustomTextSize(text);
    }

    private void setCustomTextSize(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            if (hintTextSize != 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize);
            }
        } else {
            if (commonTextSize != 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
            }
        }
    }

    public void setHintTextSize(float hintTextSize) {
        this.hintTextSize = hintTextSize;
    }

    public void setCommonTextSize(float commonTextSize) {
        this.commonTextSize = commonTextSize;
    }
}
