/*
 * Binds the order-detail fragment's view fields to views in the inflated layout, attaches four
 * click listeners, and clears those fields again on reset. inject first lets the
 * BaseRefreshFragment binder fill the inherited fields, then looks up each id in source through
 * the Finder. A missing view makes findRequiredView fail with the quoted description in its
 * message, and castView checks the declared widget type. Each listener holds the fragment itself,
 * so it can call the fragment's package-private handlers directly.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.view.widget.MoneyTextView;
import com.cyrabex.near.view.widget.PaySuccessShareView;

public class PayBillOrderDetailFragment$$ViewInjector<T extends com.cyrabex.near.view.fragment.PayBillOrderDetailFragment> extends BaseRefreshFragment$$ViewInjector<T>  {
	public PayBillOrderDetailFragment$$ViewInjector() {
		super();
	}

	/**
	 * T is bounded by PayBillOrderDetailFragment, so fields and handlers are reached without
	 * casts; the parent call must come first so inherited fields are bound too.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		super.inject(finder, target, source);
		target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
		target.tvDiscount = (MoneyTextView) finder.castView((View) finder.findRequiredView(source, R.id.success_tv_discount, "field 'tvDiscount'"), R.id.success_tv_discount, "field 'tvDiscount'");
		target.tvOrderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.success_tv_ordernum, "field 'tvOrderNum'"), R.id.success_tv_ordernum, "field 'tvOrderNum'");
		target.tvConsume = (MoneyTextView) finder.castView((View) finder.findRequiredView(source, R.id.success_tv_consume, "field 'tvConsume'"), R.id.success_tv_consume, "field 'tvConsume'");
		target.tvPay = (MoneyTextView) finder.castView((View) finder.findRequiredView(source, R.id.success_tv_pay, "field 'tvPay'"), R.id.success_tv_pay, "field 'tvPay'");
		target.tvCoupon = (MoneyTextView) finder.castView((View) finder.findRequiredView(source, R.id.success_tv_coupon, "field 'tvCoupon'"), R.id.success_tv_coupon, "field 'tvCoupon'");
		// The close view is kept in a local so the same instance is cast into tvClose and also
		// gets the closeHost listener.
		View view = (View) finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'clickClose'");
		target.tvClose = (TextView) finder.castView(view, R.id.tv_close, "field 'tvClose'");
		view.setOnClickListener(new PayBillOrderDetailFragment$$ViewInjector$1(this, target));
		// From here, the loading overlay, the coupon-share view and the refund row are each stored
		// and wired in one expression: the lookup result is assigned to the field, and the
		// listener goes on that same view.
		target.content = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
		(target.loading = (View) finder.findRequiredView(source, R.id.loading, "field 'loading' and method 'clickReload'")).setOnClickListener(new PayBillOrderDetailFragment$$ViewInjector$2(this, target));
		target.tvReload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.success_tv_reload, "field 'tvReload'"), R.id.success_tv_reload, "field 'tvReload'");
		target.pbLoading = (View) finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
		target.shareView = (PaySuccessShareView) finder.castView((View) finder.findRequiredView(source, R.id.success_v_share, "field 'shareView'"), R.id.success_v_share, "field 'shareView'");
		(target.viewCouponShare = (View) finder.findRequiredView(source, R.id.view_obtain_coupon, "field 'viewCouponShare' and method 'clickShare2ObtainCouponBtn'")).setOnClickListener(new PayBillOrderDetailFragment$$ViewInjector$3(this, target));
		target.llRefunded = (View) finder.findRequiredView(source, R.id.success_ll_refunded, "field 'llRefunded'");
		target.tvRefunded = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.success_tv_refunded, "field 'tvRefunded'"), R.id.success_tv_refunded, "field 'tvRefunded'");
		(target.llRefund = (View) finder.findRequiredView(source, R.id.success_ll_refund, "field 'llRefund' and method 'clickRefund'")).setOnClickListener(new PayBillOrderDetailFragment$$ViewInjector$4(this, target));
	}

	/**
	 * Nulls every field inject assigned, after super.reset, so the fragment stops referencing
	 * views of a torn-down layout.
	 */
	@Override
	public void reset(T target) {
		super.reset(target);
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
		target.viewCouponShare = null;
		target.llRefunded = null;
		target.tvRefunded = null;
		target.llRefund = null;
	}
}
