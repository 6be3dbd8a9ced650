/*
 * Holds the four row views that CouponAdapter binds, kept in each row's tag so that a recycled row
 * skips these lookups; the byte constructor only forwards.
 */
package com.cyrabex.sdk.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

final class CouponViewHolder {
    TextView amountView;
    TextView conditionView;
    TextView dateView;
    LinearLayout llAll;
    final CouponAdapter adapter;

    private CouponViewHolder(CouponAdapter paramAdapter) {
        this.adapter = paramAdapter;
    }

    CouponViewHolder(CouponAdapter paramAdapter, byte paramByte) {
        this(paramAdapter);
    }
}
