/*
 * Binds the views of the payment-success layout to the fragment's package-private fields and wires
 * its two click handlers. inject looks up each id in source with findRequiredView, passing a
 * description used when a required view is missing, and then castView converts the view to the
 * field's type. The tv_close view gets a listener that calls clickClose, and the loading view gets
 * one that calls clickReload. reset sets every field that inject assigns back to null, so code
 * that checks content, loading or shareView for null sees no views after it.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class PayBillSuccessFragment$$ViewInjector<T extends PayBillSuccessFragment> implements
																					ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder,
					   final T target,
					   final Object source) {
		target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
		target.tvDiscount = finder.castView(finder.findRequiredView(source, R.id.success_tv_discount, "field 'tvDiscount'"), R.id.success_tv_discount, "field 'tvDiscount'");
		target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.success_tv_ordernum, "field 'tvOrderNum'"), R.id.success_tv_ordernum, "field 'tvOrderNum'");
		target.tvConsume = finder.castView(finder.findRequiredView(source, R.id.success_tv_consume, "field 'tvConsume'"), R.id.success_tv_consume, "field 'tvConsume'");
		target.tvPay = finder.castView(finder.findRequiredView(source, R.id.success_tv_pay, "field 'tvPay'"), R.id.success_tv_pay, "field 'tvPay'");
		target.tvCoupon = finder.castView(finder.findRequiredView(source, R.id.success_tv_coupon, "field 'tvCoupon'"), R.id.success_tv_coupon, "field 'tvCoupon'");
		// One lookup serves both the tvClose field and its click listener, which is why the
		// description names both uses.
		View view=finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'clickClose'");
		target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
		view.setOnClickListener(new PayBillSuccessFragment$$ViewInjector$1(this ,target));
		target.content = finder.findRequiredView(source, R.id.content, "field 'content'");
		// loading is stored as a plain View with no cast. The reload listener sits on this overlay
		// rather than on tvReload, so a tap anywhere on the overlay reaches clickReload.
		view=finder.findRequiredView(source, R.id.loading, "field 'loading' and method 'clickReload'");
		target.loading = view;
		view.setOnClickListener(new PayBillSuccessFragment$$ViewInjector$2(this ,target));
		target.tvReload = finder.castView(finder.findRequiredView(source, R.id.success_tv_reload, "field 'tvReload'"), R.id.success_tv_reload, "field 'tvReload'");
		// pbLoading is declared as a plain View, so it is assigned without castView.
		target.pbLoading = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
		target.shareView = finder.castView(finder.findRequiredView(source, R.id.success_v_share, "field 'shareView'"), R.id.success_v_share, "field 'shareView'");
	}
	@Override
	public void reset(final T target) {
		// Clears exactly the twelve fields that inject assigns. The listeners stay on the views
		// themselves.
		target.tvTitle = null;
		target.tvDiscount = null;
		target.tvOrderNum = null;
		target.tvConsume = null;
		target.tvPay = null;
		target.tvCoupon = null;
		target.tvClose = null;
		target.content = null;
		target.loading = null;
		target.tvReload = null;
		target.pbLoading = null;
		target.shareView = null;
	}
}
