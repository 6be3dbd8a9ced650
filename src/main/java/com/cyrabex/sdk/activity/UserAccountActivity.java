package com.cyrabex.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.cyrabex.sdk.ResourceHelper;
import com.cyrabex.sdk.common.QTPayCommon;
import com.cyrabex.sdk.entity.Coupon;
import com.cyrabex.sdk.entity.CustomerInfo;
import com.cyrabex.sdk.utils.ObjectCache;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon picker that the cashier opens with the cache key of its customer info ("key"), the
 * amount ("total_amt") and the row chosen before ("pos"). Rows count from 1, as the list's first
 * row is the pull-to-refresh header.
 */
public class UserAccountActivity extends Activity {
	Context context;
	LayoutInflater inflater;
	List<Coupon> coupons;
	int selectedPosition;
	CouponAdapter couponAdapter;
	String customerInfoKey;
	boolean selectionChanged;
	PullToRefreshListView refreshListView;
	QTPayCommon api;
	/** The amount the coupons are asked for on a refresh. */
	int userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		inflater = LayoutInflater.from(this);
		setContentView(ResourceHelper.getResourceId(this, "layout", "qt_activity_user_account"));
		api = QTPayCommon.getInstance(this);
		customerInfoKey = getIntent().getStringExtra("key");
		userId = getIntent().getIntExtra("total_amt", 0);
		selectedPosition = getIntent().getIntExtra("pos", 0);
		CustomerInfo customerInfo = (CustomerInfo) ObjectCache.getInstance().getCachedValue(customerInfoKey, true);
		coupons = customerInfo != null ? customerInfo.getCoupons() : new ArrayList<Coupon>();

		couponAdapter = new CouponAdapter(this, (byte) 0);
		refreshListView = (PullToRefreshListView) findViewById(ResourceHelper.getResourceId(this, "id", "lv_coupon_qt"));
		refreshListView.setAdapter(couponAdapter);
		refreshListView.setOnItemClickListener(new CouponItemClickListener(this));
		refreshListView.setOnRefreshListener(new PullRefreshListener(this));
		findViewById(ResourceHelper.getResourceId(this, "id", "btn_confirm_qt")).setOnClickListener(new SelectConfirmListener(this));
	}

	/**
	 * Called when the chosen row is drawn, so confirming hands the choice back.
	 */
	void onSelectionShown() {
		selectionChanged = true;
	}
}
