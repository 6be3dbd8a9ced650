/*
 * Keeps the fragment's goodsCount in step with the count field: every text change re-parses the
 * field, then refreshes the price and the subtract button through refreshCount.
 */
package com.cyrabex.near.view.fragment;

import com.cyrabex.near.view.widget.NearTextWatcher;

class  TakeOutGoodsOrderFragment$1 extends NearTextWatcher {
  final TakeOutGoodsOrderFragment fragment;

  TakeOutGoodsOrderFragment$1(TakeOutGoodsOrderFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    super.onTextChanged(s, start, before, count);
    String countStr = fragment.etGoodsCount.getText().toString();
    try {
      fragment.goodsCount = Integer.valueOf(countStr);
    } catch (NumberFormatException e) {
      // Text that is empty, non-numeric or beyond int range becomes 0, which submitOrder then
      // refuses.
      fragment.goodsCount = 0;
    }
    fragment.refreshCount(fragment.goodsCount);
  }
}
