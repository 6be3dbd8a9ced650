/*
 * Wraps the banner view that PayBillListAdapter supplies as a RecyclerView row, and keeps a
 * reference to that adapter.
 */
package com.cyrabex.near.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BannerViewHolder extends RecyclerView.ViewHolder {
  final PayBillListAdapter adapter;

  BannerViewHolder(PayBillListAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
  }
}
