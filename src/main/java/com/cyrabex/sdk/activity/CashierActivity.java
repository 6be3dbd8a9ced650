package com.cyrabex.sdk.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrabex.sdk.ResourceHelper;
import com.cyrabex.sdk.common.AlipayQT;
import com.cyrabex.sdk.common.QTPayCommon;
import com.cyrabex.sdk.common.WeChatQT;
import com.cyrabex.sdk.config.ShareConfig;
import com.cyrabex.sdk.entity.Coupon;
import com.cyrabex.sdk.entity.CustomerInfo;
import com.cyrabex.sdk.entity.ExtraInfo;
import com.cyrabex.sdk.entity.Good;
import com.cyrabex.sdk.entity.Order;
import com.cyrabex.sdk.entity.QTHolder;
import com.cyrabex.sdk.payment.PaymentAdapter;
import com.cyrabex.sdk.utils.CommonUtils;
import com.cyrabex.sdk.utils.ObjectCache;

import java.io.Serializable;

/**
 * The cashier: shows the order handed in under "qt", the payment types from the settings loaded
 * before it opened, the customer's balance and coupons and the award for the amount, then pays.
 * It answers RESULT_OK with pay_result 1 (paid) or 2 (not paid), order_id and pay_order; leaving
 * it without paying answers RESULT_CANCELED.
 */
public class CashierActivity extends Activity {
	Context context;
	TextView awardView;
	boolean paying;
	ProgressDialog progressDialog;
	String orderId;
	int payType;
	Serializable payOrder;
	boolean stayOnPayFailure;
	CustomerInfo customerInfo;
	String customerInfoKey;
	QTHolder orderInfo;
	int totalAmt;
	int couponPos;
	int balance;
	int accountType;
	boolean useBalance;
	View balanceTickView;
	private QTPayCommon api;
	private boolean awardLoaded;
	private boolean customerInfoLoaded;
	private Coupon coupon;
	private int payAmt;
	private int balanceAmt;
	private TextView couponView;
	private TextView balanceView;
	private TextView payAmountView;
	private BackButtonListener backListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(resource("layout", "qt_activity_cashier"));
		orderInfo = (QTHolder) getIntent().getSerializableExtra("qt");
		accountType = orderInfo.account_type;
		totalAmt = orderInfo.pay_amt;
		api = QTPayCommon.getInstance(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);

		backListener = new BackButtonListener(this);
		findViewById(resource("id", "tv_back_qt")).setOnClickListener(backListener);
		StringBuilder order = new StringBuilder();
		for (Good good : orderInfo.goods) {
			order.append(good.getGood_name()).append(" x").append(good.getGood_count()).append('\n');
		}
		for (ExtraInfo extra : orderInfo.extra_infos) {
			order.append(extra.label).append(": ").append(extra.value).append('\n');
		}
		((TextView) findViewById(resource("id", "tv_order_qt"))).setText(order.toString().trim());
		((TextView) findViewById(resource("id", "tv_total_qt"))).setText(amount(totalAmt));
		((ListView) findViewById(resource("id", "lv_payment_qt"))).setAdapter(new PaymentAdapter(this, ShareConfig.couponCodes));
		findViewById(resource("id", "ll_coupon_qt")).setOnClickListener(new CouponPickListener(this));
		couponView = (TextView) findViewById(resource("id", "tv_coupon_qt"));
		findViewById(resource("id", "ll_balance_qt")).setOnClickListener(new CouponToggleListener(this));
		balanceView = (TextView) findViewById(resource("id", "tv_balance_qt"));
		balanceTickView = findViewById(resource("id", "iv_balance_tick_qt"));
		awardView = (TextView) findViewById(resource("id", "tv_award_qt"));
		payAmountView = (TextView) findViewById(resource("id", "tv_pay_amt_qt"));
		findViewById(resource("id", "btn_pay_qt")).setOnClickListener(new CashierActionListener(this));
		updatePayAmount();

		// Closed by refreshViews once the award and the customer info have both answered.
		progressDialog.show();
		api.getMatchRule("" + totalAmt, new AwardCallBack(this));
		api.getCustomerInfo("" + totalAmt, new int[] {3, 2, 1}, new CustomerInfoCallBack(this));
	}

	private int resource(String type, String name) {
		return ResourceHelper.getResourceId(this, type, name);
	}

	private String amount(int cents) {
		return getString(resource("string", "qt_goods_amount"), CommonUtils.formatAmount(cents));
	}

	void onAwardLoaded() {
		awardLoaded = true;
	}

	void onCustomerInfoLoaded() {
		customerInfoLoaded = true;
	}

	void refreshViews() {
		if (awardLoaded && customerInfoLoaded && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	void showCustomerInfo() {
		balance = customerInfo.getBalance();
		balanceView.setText(amount(balance));
		// An order that carries a coupon code (chosen on the host's order screen) pays with that coupon.
		for (Coupon each : customerInfo.getCoupons()) {
			if (!TextUtils.isEmpty(orderInfo.getCoupon_code()) && orderInfo.getCoupon_code().equals(each.getCouponCode())) {
				coupon = each;
			}
		}
		if (coupon == null) {
			couponView.setText(getString(resource("string", "qt_coupon_count"), customerInfo.getCoupons().size()));
		} else {
			couponView.setText(coupon.getTitle() + " -" + amount(coupon.getAmt()));
		}
		updatePayAmount();
	}

	/**
	 * The coupon comes off the total first; the balance, when used, pays what it can of the rest.
	 */
	void updatePayAmount() {
		payAmt = Math.max(totalAmt - (coupon == null ? 0 : coupon.getAmt()), 0);
		balanceAmt = useBalance ? Math.min(balance, payAmt) : 0;
		payAmt -= balanceAmt;
		payAmountView.setText(amount(payAmt));
	}

	public void selectPaymentType(int type) {
		payType = type;
	}

	/**
	 * The coupon picker answers with the chosen row (counted from 1, -1 for none) and the key of the
	 * customer info it listed; without them the choice stays as it was.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && data != null && data.hasExtra("key")) {
			customerInfoKey = data.getStringExtra("key");
			customerInfo = (CustomerInfo) ObjectCache.getInstance().getCachedValue(customerInfoKey, true);
			couponPos = data.getIntExtra("position", -1);
			coupon = couponPos > 0 ? customerInfo.getCoupons().get(couponPos - 1) : null;
			showCustomerInfo();
		}
	}

	void pay() {
		paying = true;
		progressDialog.show();
		Order order = new Order();
		order.order_token = ShareConfig.shopName;
		order.pay_type = "" + payType;
		order.total_amt = "" + totalAmt;
		order.pay_amt = "" + payAmt;
		order.balance_amt = "" + balanceAmt;
		order.coupon_code = coupon != null ? coupon.getCouponCode() : orderInfo.getCoupon_code();
		order.scene_info = orderInfo.scene_info;
		payOrder = order;
		api.createOrder(order, new PayOrderCallBack(this));
	}

	void startAlipay() {
		AlipayQT.getInstance(this).pay(new CashierPaymentCallBack(this));
	}

	void startWeChatPay() {
		WeChatQT.getInstance(this).checkAndPay(new CashierPaymentCallBack(this));
	}

	void onPaymentEnded() {
		paying = false;
	}

	/**
	 * Asks the server whether the order was paid once the Alipay or WeChat step is over: when its
	 * callback says so, or when the cashier comes back to the front while paying. A second call
	 * while the answer is awaited does nothing.
	 */
	void queryPayResult() {
		if (paying && !progressDialog.isShowing()) {
			progressDialog.show();
			api.setOrderResult("" + payAmt, new OrderQueryCallBack(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		queryPayResult();
	}

	@Override
	public void onBackPressed() {
		backListener.onClick(null);
	}
}
