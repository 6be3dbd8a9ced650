/*
 * Caches one payment row's child views in the row's tag, so PaymentAdapter.getView looks them up
 * only when inflating.
 */
package com.cyrabex.sdk.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PaymentViewHolder {
	final PaymentAdapter adapter;
	LinearLayout container;
	ImageView logo;
	TextView name;
	ImageView checkBox;
	View divider;

	PaymentViewHolder(PaymentAdapter adapter) {
		this.adapter = adapter;
	}
}
