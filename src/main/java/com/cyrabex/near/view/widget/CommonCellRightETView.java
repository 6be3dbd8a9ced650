/*
 * A form row with a left label, a right NearEditText and a bottom divider. Every constructor
 * inflates view_common_cell_rightet into this layout. Only when XML attributes are given does
 * initAttributes read the CommonCell styleable and apply label, value, hint, colors, sizes,
 * visibility and a length limit. getRightText returns the edited value trimmed.
 */
package com.cyrabex.near.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

/**
 * CommonCell的编辑版
 */

public class CommonCellRightETView extends LinearLayout {

    private String leftLabel = "";
    private String rightValue = "";
    private String hintText = "";
    private int hintColor;
    private float hintTextSize;
    private int textColor;
    private float textSize;
    private boolean rightVisible = true;
    private boolean lineVisible = false;
    private int maxLength;

    TextView leftText;
    NearEditText rightEditText;
    View lineView;

    public CommonCellRightETView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CommonCellRightETView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CommonCellRightETView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @TargetApi(21)
    public CommonCellRightETView(Context context, AttributeSet attrs, int defStyle, int defRes) {
        super(context, attrs, defStyle, defRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflation and injection come first because the attribute values below are applied to the
        // injected views.
        ButterKnife.inject(this, inflater.inflate(R.layout.view_common_cell_rightet, this));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonCell);

            // The integers are positions in R.styleable.CommonCell and must match that array's
            // attribute order; getString gives null for an absent attribute, which setText shows
            // as empty.
            leftLabel = a.getString(1);
            rightValue = a.getString(2);
            hintText = a.getString(8);
            hintColor = a.getColor(9, getResources().getColor(R.color.palette_gray));
            hintTextSize = a.getDimension(10, getResources().getDimensionPixelSize(R.dimen.typography_f13));
            textColor = a.getColor(3, getResources().getColor(R.color.palette_black));
            textSize = a.getDimension(4, getResources().getDimensionPixelSize(R.dimen.typography_f15));
            rightVisible = a.getBoolean(5, true);
            // Defaults to true when the attribute is absent, unlike the field's initial false.
            lineVisible = a.getBoolean(7, true);
            // Integer.MAX_VALUE leaves no practical length limit when the attribute is absent.
            maxLength = a.getInt(11, Integer.MAX_VALUE);

            // Recycled only after all reads, since the TypedArray must not be used after this.
            a.recycle();

            leftText.setText(leftLabel);

            if (rightVisible) {
                rightEditText.setVisibility(VISIBLE);
            } else {
                rightEditText.setVisibility(GONE);
            }

            rightEditText.setHint(hintText);
            rightEditText.setHintTextColor(hintColor);
            rightEditText.setHintTextSize(hintTextSize);

            rightEditText.setText(rightValue);
            rightEditText.setTextColor(textColor);
            rightEditText.setCommonTextSize(textSize);
            // Replaces any filters already on the edit text with just this length limit.
            rightEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });

            if (lineVisible) {
                lineView.setVisibility(VISIBLE);
            } else {
                lineView.setVisibility(GONE);
            }
        }
    }

    public NearEditText getEtCommonCellRightText() {
        return rightEditText;
    }

    public String getRightText() {
        // Trims leading and trailing whitespace, so "  abc " returns "abc" and input of only
        // spaces returns "".
        return rightEditText.getText().toString().trim();
    }
}
