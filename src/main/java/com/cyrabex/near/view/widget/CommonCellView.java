/*
 * A settings-style row that inflates its own layout into itself and binds a left text, a right
 * money text, an arrow and a divider. Only when XML attributes are given does it read them, to set
 * both texts, the right text's color, pixel size and weight, and whether each optional part is
 * shown. Without attributes the inflated layout keeps its own look. The two right-text setters
 * always make the right text visible before writing it.
 */
package com.cyrabex.near.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class CommonCellView extends LinearLayout
{

	TextView leftTextView;
	ImageView arrowView;
	MoneyTextView rightTextView;
	View dividerView;

	private String leftContent = "";
	private String rightContent = "";

	private int rightTextColor;
	private float rightTextSize;

	private boolean showRightText = true;
	private boolean showArrow = true;
	private boolean showDivider = false;
	private int textStyle = 0;


	public CommonCellView(Context context) {
		super(context);
		applyAttributes(context, null);
	}

	public CommonCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context, attrs);
	}

	public CommonCellView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyAttributes(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CommonCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		applyAttributes(context, attrs);
	}

	private void applyAttributes(Context context, AttributeSet attrs) {
		// Every constructor funnels here, and inflating with this as root attaches the layout
		// before injection, so the bound fields exist before any attribute is applied.
		ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.view_common_cell, this));

		if (attrs != null) {
			// Attribute values are read by index within the CommonCell styleable, so each index
			// used below must match that entry's position in the styleable.
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonCell);

			// getString returns null for an attribute that is not set, so leftContent and
			// rightContent can become null here despite their empty starting values.
			leftContent = ta.getString(1);
			rightContent = ta.getString(2);

			rightTextColor = ta.getColor(3, getResources().getColor(R.color.palette_black));
			rightTextSize = ta.getDimension(4,
				getResources().getDimensionPixelSize(R.dimen.typography_f15));

			showRightText = ta.getBoolean(5, true);
			showArrow = ta.getBoolean(6, true);
			showDivider = ta.getBoolean(7, true);

			// Any nonzero style value makes the right text bold: 0 gives normal weight, while 1 or
			// 2 both give bold.
			textStyle = ta.getInt(0, 0);

			ta.recycle();

			leftTextView.setText(leftContent);

			if(textStyle == 0)
			{
				rightTextView.setNearTextBold(false);
			}else{
				rightTextView.setNearTextBold(true);
			}

			if (showRightText) {
				rightTextView.setVisibility(VISIBLE);
			} else {
				rightTextView.setVisibility(GONE);
			}
			rightTextView.setText(rightContent);
			rightTextView.setTextColor(rightTextColor);
			rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

			if (showArrow) {
				arrowView.setVisibility(VISIBLE);
			} else {
				arrowView.setVisibility(GONE);
			}

			if (showDivider) {
				dividerView.setVisibility(VISIBLE);
			} else {
				dividerView.setVisibility(GONE);
			}
		}
	}



	/**
	 * Forces the right text visible even if the attribute hid it, then sets the value as plain
	 * text; setRightNearText does the same through MoneyTextView's setNearText.
	 */
	public void setRightText(String value)
	{
		rightTextView.setVisibility(VISIBLE);
		rightTextView.setText(value);
	}

	public void setRightNearText(String value)
	{
		rightTextView.setVisibility(VISIBLE);
		rightTextView.setNearText(value);
	}

	/**
	 * Returns the displayed right text with leading and trailing whitespace removed.
	 */
	public String getRightText()
	{
		return rightTextView.getText().toString().trim();
	}
}
