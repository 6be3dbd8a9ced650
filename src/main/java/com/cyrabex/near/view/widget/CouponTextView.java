/*
 * A money text view that restyles itself on every text change. Empty text gets the f13 dimension
 * and normal weight, while any non-empty text gets the f17 dimension and bold. Each constructor
 * sets empty text, so the view starts in the empty style.
 */
package com.cyrabex.near.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.cyrabex.near.R;

/**
 *
 * 根据是否是空字符串, 判断是否要突出显示
 */
public class CouponTextView extends MoneyTextView
{
	public CouponTextView(Context context) {
		super(context);
		setText("");
	}

	public CouponTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("");
	}

	public CouponTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setText("");
	}

	@TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
	public CouponTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		setText("");
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// TextView routes its one-argument setText here, so that form is restyled too.
		super.setText(text, type);
		if(TextUtils.isEmpty(text))
		{
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.typography_f13));
			setNearTextBold(false);
		}else
		{
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.typography_f17));
			setNearTextBold(true);
		}
	}
}
