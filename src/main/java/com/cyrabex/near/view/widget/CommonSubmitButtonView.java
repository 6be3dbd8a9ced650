/*
 * A submit bar that inflates a row holding a confirm label and a price into itself and then gives
 * itself a fixed background. Callers set the price text, show or hide the price, and switch
 * between the enabled and disabled state with a new label.
 */
package com.cyrabex.near.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class CommonSubmitButtonView extends FrameLayout
{

	LinearLayout payLayout;
	TextView confirmText;
	MoneyTextView priceText;

	public CommonSubmitButtonView(Context context) {
		super(context);
		initView(null);
	}

	public CommonSubmitButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs);
	}

	public CommonSubmitButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(attrs);
	}

	@TargetApi(21)
	public CommonSubmitButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(attrs);
	}


	private void initView(AttributeSet attrs)
	{
		ButterKnife.inject(this, LayoutInflater.from(this.getContext()).inflate(R.layout.view_common_submit_btn, this));
		setBackgroundResource(R.drawable.rec_btn_gray_orange);
	}

	public void setPayPrice(String price)
	{
		// The price goes through MoneyTextView's setNearText rather than plain setText.
		priceText.setNearText(price);
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden price gives up its space in the row.
	 */
	public void setPayPriceVisable(boolean visable)
	{
		if(visable)
		{
			priceText.setVisibility(VISIBLE);
		}else{
			priceText.setVisibility(GONE);
		}
	}

	/**
	 * Enable and disable paint the label and the price in the same white; only the enabled flag
	 * and the label text differ between the two calls.
	 */
	public void disableSubmit(String buttonText)
	{
		setEnabled(false);
		confirmText.setTextColor(getResources().getColor(R.color.palette_white));
		priceText.setTextColor(getResources().getColor(R.color.palette_white));
		confirmText.setText(buttonText);
	}

	public void enableSubmit(String buttonText)
	{
		setEnabled(true);
		confirmText.setTextColor(getResources().getColor(R.color.palette_white));
		priceText.setTextColor(getResources().getColor(R.color.palette_white));
		confirmText.setText(buttonText);
	}
}
