/*
 * Binds the coupon row's views into CouponViewHolder fields by resource id and clears them again.
 * inject looks up each of the nine views as required and casts it to the field's type, so a
 * missing id or a wrong view type fails at binding time with a message naming the field; reset
 * nulls the same nine fields.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.view.widget.MoneyTextView;

public class CouponListAdapter$CouponViewHolder$$ViewInjector<T extends CouponListAdapter.CouponViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused: each lookup is cast and stored before the next one
        // overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.coupon_tv_des, "field 'tvCouponDes'");
        target.desc = finder.castView(view, R.id.coupon_tv_des, "field 'tvCouponDes'");
        view = finder.findRequiredView(source, R.id.coupon_tv_price, "field 'tvPrice'");
        target.price = finder.castView(view, R.id.coupon_tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.coupon_tv_validtime, "field 'tvValidTime'");
        target.validTime = finder.castView(view, R.id.coupon_tv_validtime, "field 'tvValidTime'");
        view = finder.findRequiredView(source, R.id.coupon_iv_line, "field 'ivLine'");
        target.line = finder.castView(view, R.id.coupon_iv_line, "field 'ivLine'");
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.leftImage = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.iv_middle, "field 'ivMiddle'");
        target.middleImage = finder.castView(view, R.id.iv_middle, "field 'ivMiddle'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.rightImage = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        // The adapter reuses expiredImage as the selected-coupon marker too, so this one binding
        // serves both roles.
        view = finder.findRequiredView(source, R.id.coupon_iv_expired, "field 'ivExpired'");
        target.expiredImage = finder.castView(view, R.id.coupon_iv_expired, "field 'ivExpired'");
        view = finder.findRequiredView(source, R.id.coupon_iv_bear, "field 'ivBear'");
        target.bearImage = finder.castView(view, R.id.coupon_iv_bear, "field 'ivBear'");
    }

    @Override
    public void reset(T target) {
        target.desc = null;
        target.price = null;
        target.validTime = null;
        target.line = null;
        target.leftImage = null;
        target.middleImage = null;
        target.rightImage = null;
        target.expiredImage = null;
        target.bearImage = null;
    }
}
