/*
 * Binds the payment fragment's view fields and click handlers for ButterKnife. inject looks up
 * each view by resource id in source, casts it to the field's type and assigns it on the target.
 * It then attaches debouncing listeners that route clicks to clickPay, clickBack and
 * clickChooseCoupon. reset clears the same thirteen fields that inject assigns, so inject must run
 * before the fragment reads them.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

/**
 * T is bounded to the fragment type so its package-private view fields can be assigned directly.
 */
public class CompanyCardPayFragment$$ViewInjector<T extends CompanyCardPayFragment> implements ButterKnife.Injector<T> {
    public CompanyCardPayFragment$$ViewInjector() {
        return;
    }

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.titleView = ((TextView) finder
                .castView(((View) finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'")), R.id.tv_title,
                        "field \'tvTitle\'"));
        // The commit layout is looked up once and serves as both the commitLayout field and the
        // clickPay target, so its description names both.
        View view = (View) finder.findRequiredView(source, R.id.buy_ll_commit, "field \'llBuyCommit\' and method \'clickPay\'");
        target.commitLayout = ((LinearLayout) finder.castView(view, R.id.buy_ll_commit, "field \'llBuyCommit\'"));
        view.setOnClickListener(new CompanyCardPayFragment$$ViewInjector$1(this, target));
        target.commitText = ((TextView) finder
                .castView(((View) finder.findRequiredView(source, R.id.buy_tv_commit, "field \'tvBuyCommit\'")), R.id.buy_tv_commit,
                        "field \'tvBuyCommit\'"));
        target.consumeEdit = ((EditText) finder
                .castView(((View) finder.findRequiredView(source, R.id.buy_et_consume, "field \'etConsume\'")), R.id.buy_et_consume,
                        "field \'etConsume\'"));
        target.discountDesView = ((TextView) finder
                .castView(((View) finder.findRequiredView(source, R.id.buy_tv_discountdes, "field \'tvDiscountDes\'")), R.id.buy_tv_discountdes,
                        "field \'tvDiscountDes\'"));
        target.discountView = ((TextView) finder
                .castView(((View) finder.findRequiredView(source, R.id.buy_tv_discount, "field \'tvDiscount\'")), R.id.buy_tv_discount,
                        "field \'tvDiscount\'"));
        target.payView = ((TextView) finder
                .castView(((View) finder.findRequiredView(source, R.id.buy_tv_pay, "field \'tvPay\'")), R.id.buy_tv_pay,
                        "field \'tvPay\'"));
        // extraDesLayout is typed as a plain View, so it needs no cast step.
        target.extraDesLayout = ((View) finder.findRequiredView(source, R.id.buy_ll_extrades, "field \'extraDesView\'"));
        target.extraDesIcon = ((ImageView) finder
                .castView(((View) finder.findRequiredView(source, R.id.buy_iv_extrades, "field \'ivExtraDes\'")), R.id.buy_iv_extrades,
                        "field \'ivExtraDes\'"));
        target.extraDesView = ((TextView) finder
                .castView(((View) finder.findRequiredView(source, R.id.buy_tv_extrades, "field \'tvExtraDes\'")), R.id.buy_tv_extrades,
                        "field \'tvExtraDes\'"));
        target.rightTitleView = ((TextView) finder
                .castView(((View) finder.findRequiredView(source, R.id.tv_title_right, "field \'tvRightTitle\'")), R.id.tv_title_right,
                        "field \'tvRightTitle\'"));
        target.timeView = ((TextView) finder
                .castView(((View) finder.findRequiredView(source, R.id.shop_tv_time, "field \'tvTime\'")), R.id.shop_tv_time,
                        "field \'tvTime\'"));
        // This is the last field binding. The two lookups that follow only attach listeners, to
        // the back icon and the coupon row, and store no field.
        target.couponView = ((TextView) finder
                .castView(((View) finder.findRequiredView(source, R.id.tv_my_coupon, "field \'tvMyCoupon\'")), R.id.tv_my_coupon,
                        "field \'tvMyCoupon\'"));
        ((View) finder.findRequiredView(source, R.id.iv_back, "method \'clickBack\'"))
                .setOnClickListener(new CompanyCardPayFragment$$ViewInjector$2(this, target));
        ((View) finder.findRequiredView(source, R.id.rl_choose_coupon, "method \'clickChooseCoupon\'"))
                .setOnClickListener(new CompanyCardPayFragment$$ViewInjector$3(this, target));
        return;
    }

    @Override
    public void reset(T target) {
        target.titleView = null;
        target.commitLayout = null;
        target.commitText = null;
        target.consumeEdit = null;
        target.discountDesView = null;
        target.discountView = null;
        target.payView = null;
        target.extraDesLayout = null;
        target.extraDesIcon = null;
        target.extraDesView = null;
        target.rightTitleView = null;
        target.timeView = null;
        target.couponView = null;
        return;
    }
}
