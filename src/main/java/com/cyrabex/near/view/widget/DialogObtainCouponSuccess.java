/*
 * A dialog that inflates its own layout in the constructor and keeps the price text view. The
 * confirm button closes it. setCouponPrice writes an amount through MoneyUtil.withYuanSign, so a
 * caller passes the bare figure and can set it before or after show.
 */
package com.cyrabex.near.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.utils.MoneyUtil;

/**
 * Tells that sharing obtained a coupon, with the coupon's amount once it is set.
 */
public class DialogObtainCouponSuccess extends Dialog {
    private final TextView priceView;

    public DialogObtainCouponSuccess(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_obtain_coupon_success);
        priceView = (TextView) findViewById(R.id.tv_coupon_price);
        findViewById(R.id.tv_coupon_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCouponPrice(String price) {
        priceView.setText(MoneyUtil.withYuanSign(price));
    }
}
