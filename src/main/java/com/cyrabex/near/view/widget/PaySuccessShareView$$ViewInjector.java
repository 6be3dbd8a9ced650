/*
 * Binds the pay-success share widget's five views from the inflated layout into the target's
 * fields, and makes the WeChat friend and moments icons call the target's two share handlers.
 * reset nulls the fields again so the target drops its view references.
 */
package com.cyrabex.near.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class PaySuccessShareView$$ViewInjector<T extends com.cyrabex.near.view.widget.PaySuccessShareView> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is absent, so every one
		// of these ids must exist in the layout.
		view = finder.findRequiredView(source, R.id.share_rela_main, "field 'shareView'");
		target.shareView = view;
		view = finder.findRequiredView(source, R.id.share_tv_text, "field 'tvShareText'");
		target.tvShareText = (TextView) finder.castView(view, R.id.share_tv_text, "field 'tvShareText'");
		view = finder.findRequiredView(source, R.id.share_iv_bear, "field 'ivBear'");
		target.ivBear = (ImageView) finder.castView(view, R.id.share_iv_bear, "field 'ivBear'");
		// A single lookup serves both the field and the click binding, which is why the
		// description names both.
		view = finder.findRequiredView(source, R.id.share_iv_wx, "field 'ivWxShare' and method 'clickShareWx'");
		target.ivWxShare = (ImageView) finder.castView(view, R.id.share_iv_wx, "field 'ivWxShare'");
		// The debouncing listener drops rapid repeat taps, so a double tap starts only one share.
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(
							View p0
					) {
						target.clickShareWx();
					}
				});
		view = finder.findRequiredView(source, R.id.share_iv_moment, "field 'ivMomentShare' and method 'clickShareMoment'");
		target.ivMomentShare = (ImageView) finder.castView(view, R.id.share_iv_moment, "field 'ivMomentShare'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(
							View p0
					) {
						target.clickShareMoment();
					}
				});
	}

	/**
	 * Only the fields are cleared here; the click listeners stay attached to the views.
	 */
	@Override public void reset(T target) {
		target.shareView = null;
		target.tvShareText = null;
		target.ivBear = null;
		target.ivWxShare = null;
		target.ivMomentShare = null;
	}
}
