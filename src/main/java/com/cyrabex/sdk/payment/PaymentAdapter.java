/*
 * Feeds a list of payment-type codes, held as numeric strings, into an Android list of selectable
 * rows. The selections map keeps one position marked. The constructor marks the first row and
 * reports its code to the hosting CashierActivity, and PaymentClickListener later moves the mark
 * and calls notifyDataSetChanged. getView then redraws each row from that map, choosing logo and
 * label from the code and reusing row views through PaymentViewHolder.
 */
package com.cyrabex.sdk.payment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.sdk.ResourceHelper;
import com.cyrabex.sdk.activity.CashierActivity;
import com.cyrabex.sdk.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PaymentAdapter extends BaseAdapter {
	/**
	 * Must be a CashierActivity, since both the constructor and the click listener cast it to
	 * report the chosen code.
	 */
	Activity activity;
	/**
	 * Maps each position to its checked flag; getView reads it and PaymentClickListener rewrites
	 * it.
	 */
	Map<Integer, Boolean> selections;
	List<String> payments;

	/**
	 * payments must hold at least one entry, because get(0) throws IndexOutOfBoundsException on an
	 * empty list. Each entry must parse as an integer, or Integer.valueOf throws
	 * NumberFormatException.
	 */
	public PaymentAdapter(Activity activity, List<String> payments) {
		this.activity = activity;
		this.payments = payments;

		selections = new HashMap<Integer, Boolean>();
		// Only index 0 starts as true, e.g. three codes give {0=true, 1=false, 2=false}.
		for (int i = 0; i < this.payments.size(); i++) {
			selections.put(i, i == 0);
		}

		((CashierActivity) this.activity).selectPaymentType(Integer.valueOf(this.payments.get(0)));

		Logger.logDebug("+++++++++" + this.payments.toString());
	}

	@Override
	public final int getCount() {
		return this.payments.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.payments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PaymentViewHolder holder;
		// A new row is inflated and its child views are looked up by name through ResourceHelper
		// only once. The holder stored as the view's tag lets recycled rows skip those lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity)
					.inflate(ResourceHelper.getResourceId(this.activity.getApplication(), "layout", "qt_adapter_payment"), null);
			holder = new PaymentViewHolder(this);
			holder.container = (LinearLayout) convertView.findViewById(
					ResourceHelper.getResourceId(this.activity.getApplication(), "id", "ll_payment_container_qt"));
			holder.logo = (ImageView) convertView.findViewById(
					ResourceHelper.getResourceId(this.activity.getApplication(), "id", "logo_qt"));
			holder.name = (TextView) convertView.findViewById(
					ResourceHelper.getResourceId(this.activity.getApplication(), "id", "payment_name_qt"));
			holder.checkBox = (ImageView) convertView.findViewById(
					ResourceHelper.getResourceId(this.activity.getApplication(), "id", "cb_pay_qt"));
			holder.divider = convertView.findViewById(
					ResourceHelper.getResourceId(this.activity.getApplication(), "id", "divider_qt"));

			convertView.setTag(holder);
		} else {
			holder = (PaymentViewHolder) convertView.getTag();
		}

		// A fresh listener is attached on every call because a recycled row may now show a
		// different position.
		holder.container.setOnClickListener(new PaymentClickListener(this, position));

		// Codes 1, 2, 4 and 5 pick a logo and label by resource name. Any other code sets neither
		// and leaves the check mark as it was.
		Integer type = Integer.valueOf(this.payments.get(position));
		switch (type) {
		case 1:
			holder.logo.setImageResource(ResourceHelper.getResourceId(this.activity.getApplication(), "drawable", "qt_alipay_logo"));
			holder.name.setText(ResourceHelper.getResourceId(this.activity.getApplication(), "string", "qt_payment_alipay"));
			if (this.selections.get(position)) {
				holder.checkBox.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE hides the check mark but keeps its space, so names stay aligned.
				holder.checkBox.setVisibility(View.INVISIBLE);
			}
			break;
		case 2:
			holder.logo.setImageResource(ResourceHelper.getResourceId(this.activity.getApplication(), "drawable", "qt_weixin_logo"));
			holder.name.setText(ResourceHelper.getResourceId(this.activity.getApplication(), "string", "qt_payment_wechat"));
			if (this.selections.get(position)) {
				holder.checkBox.setVisibility(View.VISIBLE);
			} else {
				holder.checkBox.setVisibility(View.INVISIBLE);
			}
			break;
		case 4:
			holder.logo.setImageResource(ResourceHelper.getResourceId(this.activity.getApplication(), "drawable", "qt_qpos_logo"));
			holder.name.setText(ResourceHelper.getResourceId(this.activity.getApplication(), "string", "qt_payment_qpos"));
			if (this.selections.get(position)) {
				holder.checkBox.setVisibility(View.VISIBLE);
			} else {
				holder.checkBox.setVisibility(View.INVISIBLE);
			}
			break;
		case 5:
			holder.logo.setImageResource(ResourceHelper.getResourceId(this.activity.getApplication(), "drawable", "qt_cod_logo"));
			holder.name.setText(ResourceHelper.getResourceId(this.activity.getApplication(), "string", "qt_payment_money"));
			if (this.selections.get(position)) {
				holder.checkBox.setVisibility(View.VISIBLE);
			} else {
				holder.checkBox.setVisibility(View.INVISIBLE);
			}
			break;
		default:
			break;
		}

		// The last row draws no divider below it.
		if (position == this.payments.size() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
