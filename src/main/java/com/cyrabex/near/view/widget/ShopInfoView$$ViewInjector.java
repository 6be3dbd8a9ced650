/*
 * Binds the shop card's image, distance, name, address and phone icon from the inflated layout
 * into the target's fields, and routes phone taps, debounced, to onClickPhone. reset nulls the
 * five fields afterwards.
 */
package com.cyrabex.near.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class ShopInfoView$$ViewInjector<T extends com.cyrabex.near.view.widget.ShopInfoView> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when an id is missing.
		view = finder.findRequiredView(source, R.id.reply_iv_shop, "field 'dvShop'");
		// The image is cast to the Fresco SimpleDraweeView, so the layout must use that type for
		// this id.
		target.dvShop = (SimpleDraweeView) finder.castView(view, R.id.reply_iv_shop, "field 'dvShop'");
		view = finder.findRequiredView(source, R.id.reply_tv_dis, "field 'tvDis'");
		target.tvDis = (TextView) finder.castView(view, R.id.reply_tv_dis, "field 'tvDis'");
		view = finder.findRequiredView(source, R.id.reply_tv_shop, "field 'tvShopName'");
		target.tvShopName = (TextView) finder.castView(view, R.id.reply_tv_shop, "field 'tvShopName'");
		view = finder.findRequiredView(source, R.id.reply_tv_address, "field 'tvShopAddress'");
		target.tvShopAddress = (TextView) finder.castView(view, R.id.reply_tv_address, "field 'tvShopAddress'");
		// A single lookup serves both the field and the click binding of the phone icon.
		view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClickPhone'");
		target.ivPhone = (ImageView) finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(
							View p0
					) {
						target.onClickPhone();
					}
				});
	}

	@Override public void reset(T target) {
		target.dvShop = null;
		target.tvDis = null;
		target.tvShopName = null;
		target.tvShopAddress = null;
		target.ivPhone = null;
	}
}
