/*
 * Binds the reply dialog's editor, remaining-count label, confirm icon and shop-choice area into
 * the target's fields, and routes confirm taps, debounced, to clickConfirm. Only the confirm icon
 * gets a click binding here. reset nulls all four fields so the dialog drops its view references.
 */
package com.cyrabex.near.view.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class PublishReplyDialog$$ViewInjector<T extends com.cyrabex.near.view.widget.PublishReplyDialog> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when an id is missing from the
		// inflated layout.
		view = finder.findRequiredView(source, R.id.reply_et_content, "field 'etContent'");
		target.etContent = (EditText) finder.castView(view, R.id.reply_et_content, "field 'etContent'");
		view = finder.findRequiredView(source, R.id.reply_tv_rest, "field 'tvRest'");
		target.tvRest = (TextView) finder.castView(view, R.id.reply_tv_rest, "field 'tvRest'");
		view = finder.findRequiredView(source, R.id.reply_iv_confirm, "field 'ivConfirm' and method 'clickConfirm'");
		target.ivConfirm = (ImageView) finder.castView(view, R.id.reply_iv_confirm, "field 'ivConfirm'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(
							View p0
					) {
						target.clickConfirm();
					}
				});
		// The shop-choice area is kept as a plain View, so no cast is needed.
		view = finder.findRequiredView(source, R.id.view_choose_shop, "field 'viewChooseShop'");
		target.viewChooseShop = view;
	}

	@Override public void reset(T target) {
		target.etContent = null;
		target.tvRest = null;
		target.ivConfirm = null;
		target.viewChooseShop = null;
	}
}
