/*
 * Handles a tap on one payment row: it marks only its own position in the adapter's selections and
 * reports that row's code to CashierActivity. It then calls notifyDataSetChanged so getView
 * redraws the check marks from the updated map.
 */
package com.cyrabex.sdk.payment;

import android.view.View;

import com.cyrabex.sdk.activity.CashierActivity;

final class PaymentClickListener implements View.OnClickListener {
	final PaymentAdapter adapter;
	final int position;

	PaymentClickListener(PaymentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.selections.clear();
		for (int i = 0; i < this.adapter.payments.size(); i++) {
			this.adapter.selections.put(i, i == this.position);
		}

		CashierActivity cashier = (CashierActivity) this.adapter.activity;
		cashier.selectPaymentType(Integer.valueOf(this.adapter.payments.get(this.position)));

		this.adapter.notifyDataSetChanged();
	}
}
