/*
 * Binds the pay-success layout's views to the fragment's fields and attaches the three click
 * listeners for title, close and loading overlay. inject looks up each id through the Finder in
 * obj, casts where a TextView is wanted, and stores the result on the fragment. reset clears the
 * same twelve fields so the fragment holds no views after its layout is gone. The fragment's
 * onViewCreated reads these fields directly, so inject must have run on the new view before then.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class CompanyCardPaySuccessFragment$$ViewInjector<T extends CompanyCardPaySuccessFragment> implements ButterKnife.Injector<T> {

    /**
     * findRequiredView fails with the given description when an id is missing, and castView fails
     * when the view is not a TextView, so a layout change shows up here rather than as a later
     * null.
     */
    public void inject(ButterKnife.Finder finder, T t, Object obj) {
        // The title view is both a field and a click target, so it is looked up once and reused
        // for the listener.
        View view = (View) finder.findRequiredView(obj, R.id.tv_title, "field 'tvTitle' and method 'clickTitle'");
        t.titleView = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view.setOnClickListener(new CompanyCardPaySuccessFragment$$ViewInjector$1(this, t));
        t.discountView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.success_tv_discount, "field 'tvDiscount'"), R.id.success_tv_discount, "field 'tvDiscount'");
        t.orderNumView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.success_tv_ordernum, "field 'tvOrderNum'"), R.id.success_tv_ordernum, "field 'tvOrderNum'");
        t.merchantNameView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.success_tv_merchantname, "field 'tvMerchantName'"), R.id.success_tv_merchantname, "field 'tvMerchantName'");
        t.consumeView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.success_tv_consume, "field 'tvConsume'"), R.id.success_tv_consume, "field 'tvConsume'");
        t.payView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.success_tv_pay, "field 'tvPay'"), R.id.success_tv_pay, "field 'tvPay'");
        View view2 = (View) finder.findRequiredView(obj, R.id.tv_close, "field 'tvClose' and method 'clickClose'");
        t.closeView = (TextView) finder.castView(view2, R.id.tv_close, "field 'tvClose'");
        view2.setOnClickListener(new CompanyCardPaySuccessFragment$$ViewInjector$2(this, t));
        t.payTimeView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.success_tv_pay_time, "field 'tvPayTime'"), R.id.success_tv_pay_time, "field 'tvPayTime'");
        // content and pbLoading are only shown or hidden, so they stay plain Views with no cast.
        t.contentView = (View) finder.findRequiredView(obj, R.id.content, "field 'content'");
        // The loading overlay doubles as the retry button once showNetError has made the reload
        // text visible.
        View view3 = (View) finder.findRequiredView(obj, R.id.loading, "field 'loading' and method 'clickReload'");
        t.loadingView = view3;
        view3.setOnClickListener(new CompanyCardPaySuccessFragment$$ViewInjector$3(this, t));
        t.reloadView = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.success_tv_reload, "field 'tvReload'"), R.id.success_tv_reload, "field 'tvReload'");
        t.pbLoadingView = (View) finder.findRequiredView(obj, R.id.pb_loading, "field 'pbLoading'");
    }

    /**
     * Clears every field set in inject; the listeners remain on the views themselves.
     */
    public void reset(T t) {
        t.titleView = null;
        t.discountView = null;
        t.orderNumView = null;
        t.merchantNameView = null;
        t.consumeView = null;
        t.payView = null;
        t.closeView = null;
        t.payTimeView = null;
        t.contentView = null;
        t.loadingView = null;
        t.reloadView = null;
        t.pbLoadingView = null;
    }
}
