/*
 * A coupon row on payment screens that shows the chosen coupon's amount and reports it to a
 * listener. Init starts a coupon presenter with this view as its callback. scheduleCouponQuery
 * clears the row and posts a delayed query, and the presenter answers through setTvCoupon and the
 * loading and message callbacks, which forward to the fragment. payWithCoupon freezes the row and
 * pays with or without the held coupon, and a row tap opens a coupon list in the host activity.
 * setFragment must come before setTvCoupon runs with a listener set.
 */
package com.cyrabex.near.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.app.QTPayComponent;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.presenter.impl.CouponPresenterImpl;
import com.cyrabex.near.view.activity.CommonPayActivity;
import com.cyrabex.near.view.activity.MyOrdersActivity;
import com.cyrabex.near.view.activity.PayBillOrderActivity;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.fragment.BaseFragment;
import com.cyrabex.near.view.fragment.CouponListFragment;
import com.cyrabex.near.view.fragment.GoodsOrderFragment;
import com.cyrabex.near.view.fragment.OrderDetailFragment;
import com.cyrabex.near.view.fragment.PayBillOrderFragment;
import com.cyrabex.near.view.fragment.TakeOutGoodsOrderFragment;
import com.cyrabex.near.view.view.CouponView;
import com.cyrabex.near.view.viewmodel.CouponViewModel;
import com.umeng.analytics.MobclickAgent;

public class CouponChoseView extends FrameLayout implements CouponView
{

	CouponTextView couponText;

	private BaseFragment fragment;

	CouponPresenterImpl presenter;

	Handler handler;

	private CouponTextChangeListener changeListener;

	private CouponViewModel couponModel = null;
	String couponCode;
	/**
	 * True while a delayed query is posted but not yet run; further schedule calls during that
	 * time only update couponCode and orderNo.
	 */
	boolean requesting = false;
	Runnable delayedRequest;

	private int orderType;

	private String orderNo;

	/**
	 * Set by payWithCoupon and cleared by scheduleCouponQuery; while it is set, setTvCoupon
	 * ignores results.
	 */
	private boolean payInProgress = false;

	public CouponChoseView(Context context) {
		super(context);
		init(context);
	}

	public CouponChoseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CouponChoseView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CouponChoseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}


	private void init(Context context)
	{
		ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.view_coupon_choose, this));
		presenter = DaggerPresenterComponent.newBuilder().build().couponPresenterImpl();
		presenter.setCouponView(this);
		presenter.start();
		handler = new Handler();
	}

	public void setFragment(BaseFragment fragment)
	{
		this.fragment = fragment;
	}

	public void setOrderType(int orderType)
	{
		this.orderType = orderType;
	}

	public void cancelPendingRequest()
	{
		if(handler!=null && delayedRequest!=null)
		{
			handler.removeCallbacks(delayedRequest);
		}
	}


	/**
	 * Copies a coupon held by the host activity onto this row unless payFirstCoupon is set. A null
	 * coupon from the activity leaves the row unchanged.
	 */
	public void refreshCouponFromActivity(boolean payFirstCoupon)
	{
		if(!payFirstCoupon)
		{
			if(getContext()instanceof PayBillOrderActivity)
			{
				CouponViewModel couponViewModel = ((PayBillOrderActivity)getContext()).getCouponViewModel();
				if(couponViewModel!=null)
				{
					setTvCoupon(couponViewModel);
				}
			}else if(getContext()instanceof CommonPayActivity)
			{
				CouponViewModel couponViewModel = ((CommonPayActivity)getContext()).getCoupon();
				if(couponViewModel!=null)
				{
					setTvCoupon(couponViewModel);
				}
			}

			if(getContext() instanceof MyOrdersActivity)
			{
				CouponViewModel couponViewModel = ((MyOrdersActivity)getContext()).getCouponViewModel();
				if(couponViewModel!=null)
				{
					setTvCoupon(couponViewModel);
				}
			}
		}
	}

	/**
	 * Debounces lookups. For example, with a 500 ms delay, codes "A" then "AB" sent 200 ms apart
	 * post a single query, which runs at 500 ms with "AB" because run reads couponCode only then.
	 * An empty code cancels both the pending post and the presenter's request.
	 */
	public void scheduleCouponQuery(String code, String orderNo, long schedule)
	{
		payInProgress = false;
		// payInProgress is cleared first so that this reset reaches the display and reports "0" to
		// the listener.
		setTvCoupon(null);
		this.couponCode = code;
		this.orderNo = orderNo;
		if(TextUtils.isEmpty(code))
		{
			cancelPendingRequest();
			requesting = false;
			presenter.cancelRequest();
		}else
		{
			if(!requesting)
			{
				requesting = true;
				delayedRequest = new Runnable()
				{
					@Override
					public void run()
					{
						presenter.queryCoupon(couponCode);
						handler.removeCallbacks(delayedRequest);
						// Clearing the flag after the query lets the next schedule call post a new
						// one.
						requesting = false;
					}
				};
				handler.postDelayed(delayedRequest, schedule);
			}
		}
	}

	@Override
	public void setTvCoupon(CouponViewModel model)
	{
		// 开始支付后不再刷新优惠券显示
		if(payInProgress)
		{
			return;
		}
		couponModel = model;
		// A coupon is shown only while a code is set; with an empty code, even a non-null model
		// clears the text and reports "0". The listener is skipped when the fragment's activity is
		// gone or finishing.
		if(model != null && !TextUtils.isEmpty(couponCode))
		{
			couponText.setNearText(model.getFormattedAmountWithSign());
			if(changeListener!=null && fragment.getActivity()!=null && !fragment.getActivity().isFinishing())
			{
				changeListener.onCouponValueChanged(model.getRawAmount());
			}
		}else
		{
			couponText.setNearText("");
			if(changeListener!=null && fragment.getActivity()!=null && !fragment.getActivity().isFinishing())
			{
				changeListener.onCouponValueChanged("0");
			}
		}
	}


	/**
	 * Freezes the display so later query results cannot change it mid-payment. With no held coupon
	 * it pays directly; otherwise it opens the cashier with the coupon's code.
	 */
	public void payWithCoupon(BaseFragment fragment, QTPayComponent payComponent, OrderToken token)
	{
		payInProgress = true;
		if(couponModel == null)
		{
			payComponent.pay(fragment, token);
		}else
		{
			payComponent.startCashier(fragment, token, couponModel.getCouponCode());
		}
	}

	public void setCouponTextChangeListener(CouponTextChangeListener changeListener)
	{
		this.changeListener = changeListener;
	}

	void openCouponList()
	{
		if(fragment instanceof GoodsOrderFragment)
		{
			MobclickAgent.onEvent(getContext(), "order_use_coupon_sale");
		}else if(fragment instanceof PayBillOrderFragment)
		{
			MobclickAgent.onEvent(getContext(), "order_use_coupon_pay");
		}else if(fragment instanceof TakeOutGoodsOrderFragment)
		{
			MobclickAgent.onEvent(getContext(), "order_use_coupon_tekeout");
		}else if(fragment instanceof OrderDetailFragment)
		{
			if(orderType == 3)
			{
				MobclickAgent.onEvent(getContext(), "order_list_use_coupon_sale");

			}else if(orderType == 6)
			{
				MobclickAgent.onEvent(getContext(), "order_list_pay_takeout");
			}
		}
		// The host context must implement SingleFragmentActivity.ChildFragmentManager, or the cast
		// throws ClassCastException. The held coupon's code, or an empty string when none is held,
		// is passed to the list.
		if(couponModel != null)
		{
			((SingleFragmentActivity.ChildFragmentManager) getContext())
				.showFragment(CouponListFragment.newInstance(orderNo, couponModel.getCouponCode(), false), true, 0, 0);
		} else
		{
			((SingleFragmentActivity.ChildFragmentManager) getContext())
				.showFragment(CouponListFragment.newInstance(orderNo, "", false), true, 0, 0);
		}
	}

	@Override
	public void showToast(String msg)
	{
		// Presenter callbacks are silently dropped while no fragment is set.
		if(fragment!=null)
		{
			fragment.showToast(msg);
		}
	}

	@Override
	public void showLoading()
	{
		if(fragment!=null)
		{
			fragment.showLoading();
		}
	}

	@Override
	public void showMessage(String msg, boolean needExit)
	{
		if(fragment!=null)
		{
			fragment.showMessage(msg, needExit);
		}
	}

	@Override
	public void hideLoading()
	{
		if(fragment!=null)
		{
			fragment.hideLoading();
		}
	}

	public interface CouponTextChangeListener
	{
		void onCouponValueChanged(String couponValue);
	}

}
