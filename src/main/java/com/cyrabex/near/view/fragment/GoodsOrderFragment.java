package com.cyrabex.near.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.QTPayComponent;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.presenter.GoodsOrderPresenter;
import com.cyrabex.near.utils.InputTypeUtil;
import com.cyrabex.near.utils.MoneyUtil;
import com.cyrabex.near.view.activity.CommonPayActivity;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.view.BaseNetView;
import com.cyrabex.near.view.view.GoodsOrderView;
import com.cyrabex.near.view.viewmodel.UserAddrViewModel;
import com.cyrabex.near.view.widget.CommonSubmitButtonView;
import com.cyrabex.near.view.widget.CouponChoseView;
import com.cyrabex.near.view.widget.MoneyTextView;
import com.rey.material.widget.ProgressView;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

import org.simple.eventbus.EventBus;

/**
 * Order confirmation screen. It shows the total, applies a coupon, submits the order and reacts to
 * pay component callbacks.
 */
public class GoodsOrderFragment extends BaseFragment implements BaseNetView,GoodsOrderView,CouponChoseView.CouponTextChangeListener {
    TextView titleView;

    TextView goodsNameView;

    MoneyTextView totalPriceView;

    EditText phoneNumView;

    CommonSubmitButtonView submitView;

    ProgressView loadingView;

    CouponChoseView couponView;


    LinearLayout outRegionTipLayout;

    TextView outRegionTipView;

    View lineBelowTipView;

    private CommonPayActivity payActivity;
    private GoodsOrderPresenter presenter;
    private QTPayComponent payComponent = null;

    private BigDecimal totalPrice;

    public static GoodsOrderFragment newInstance(){
       return new GoodsOrderFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(getContext(), "order_confirm");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_order,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews(){
        // The presenter and pay component exist only once the view is created. Callbacks that use
        // them must not run earlier.
        presenter = DaggerPresenterComponent.newBuilder()
                .build().goodsOrderPresenter();
        presenter.attachView(this);
        presenter.start();
        payComponent = NearApplication.getInstance().getAppComponent().qtPayComponent();
        payComponent.setView(this);

        payActivity = (CommonPayActivity)getActivity();

        String regionId = NearApplication.getInstance().getRegion().id;
        // An empty id or "-1" means location failed. Any id that differs from the activity's
        // region counts as out of region. Only an exact match hides the tip.
        if(TextUtils.isEmpty(regionId) || regionId.equals("-1")){
            showOutRegionTip(getResString(R.string.location_fail_tip));
        }else if(!regionId.equals(payActivity.getRegionId())){
            showOutRegionTip(getResString(R.string.special_sale_tv_out_region_tip));
        }else {
            hideOutRegionTip();
        }

        phoneNumView.setText(NearApplication.getInstance().getUserInfo().getPhone());
        titleView.setText(payActivity.getShopName());
        goodsNameView.setText(payActivity.getGoodsName());

        // Total is unit price times quantity in BigDecimal, e.g. 12.50 × 3 = 37.50 (scale 2 kept).
        totalPrice = new BigDecimal(payActivity.getBuyPrice()).multiply(new BigDecimal(String.valueOf(payActivity.getBuyNum())));

        String price = totalPrice.toString();
        totalPriceView.setNearText(MoneyUtil.withYuanSign(price));

        submitView.setPayPrice(MoneyUtil.withYuanSign(price));
        // Enables the submit button with its default label.
        showOrderStatus(getResString(R.string.btn_confirm_pay));

        couponView.setFragment(this);
        couponView.setCouponTextChangeListener(this);
        couponView.scheduleCouponQuery(price,price,0L);
    }


    public void submitOrder(){
        MobclickAgent.onEvent(getContext(),"order_number");
        // Rebinds the pay component to this view before submitting, so pay callbacks reach this
        // fragment.
        payComponent.setView(this);
        // Always passes quantity 1 and an empty string. The phone number is trimmed.
        presenter.submitOrder(payActivity.getActivityId(),1,"",phoneNumView.getText().toString().trim());

    }

    public void closeOrder(){
        MobclickAgent.onEvent(getContext(),"order_confirm_close");
        // Same as closeOrderQuietly, plus an analytics event.
        presenter.refreshOrders();
    }

    public void clearPhoneNum(){
        // Making the field focusable in touch mode first lets requestFocus succeed. After that the
        // soft keyboard can attach.
        phoneNumView.setFocusableInTouchMode(true);
        phoneNumView.setFocusable(true);
        phoneNumView.requestFocus();
        phoneNumView.setText("");
        InputTypeUtil.showSoftKeyboard(getContext(),phoneNumView);
    }

    @Override
    public Context getContext() {
        // Returns null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void renderModel(NearViewModel model) {
        // Intentionally empty, as are showUserAddr and showNetError.
        return;
    }

    @Override
    public void showUserAddr(UserAddrViewModel viewModel) {
        return;
    }

    @Override
    public void showOrderToken(OrderToken token) {
        // The loading indicator stays up until a pay callback or onActivityResult hides it.
        showLoading();
        couponView.payWithCoupon(this,payComponent,token);
    }

    @Override
    public void showNetError() {
        return;
    }

    @Override
    public void showPayError(String info){
        // submitView is nulled by the injector's reset. A late callback after the view is
        // destroyed is then ignored.
        if(submitView != null){
            submitView.disableSubmit(info);
        }
    }

    @Override
    public void showOrderStatus(String info) {
        if(submitView != null){
            submitView.enableSubmit(info);
        }
    }

    @Override
    public void refreshOrder() {
        payActivity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // payComponent is null until initViews runs. Results before that skip the pay component
        // entirely.
        if(payComponent != null){
            hideLoading();
            payComponent.onActivityResult(requestCode,resultCode,data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void closeOrderQuietly() {
        presenter.refreshOrders();
    }

    @Override
    public void onPayError(String msg) {
        MobclickAgent.onEvent(getContext(), "qt_configuration_error");
        showToast(msg);
        hideLoading();
        showOrderStatus(getResString(R.string.btn_confirm_pay));
    }

    @Override
    public void onPaySuccess(String orderId) {
        MobclickAgent.onEvent(getContext(), "order_pay_ok","topic_sale");
        hideLoading();
        // The success screen is shown only while still attached to a live activity. The event post
        // and button reset below run either way.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            //Activity被销毁
        } else {
            GoodsPaySuccessFragment paySuccessFragment = GoodsPaySuccessFragment.newInstance(orderId,payActivity.getTopicId(),1);
            ((SingleFragmentActivity.ChildFragmentManager) getContext()).showFragment(paySuccessFragment,false,0,0);
        }
        // Subscribers on the "reload_special_sale_detail" tag receive true.
        EventBus.getDefault().post(true,"reload_special_sale_detail");
        showOrderStatus(getResString(R.string.btn_confirm_pay));
    }

    @Override
    public void onPayCancel(String msg) {
        MobclickAgent.onEvent(getContext(), "order_pay_cancel","topic_sale");
        showToast(msg);
        hideLoading();
        showOrderStatus(getResString(R.string.btn_confirm_pay));
    }

    @Override
    public void onPayFail(String msg) {
        MobclickAgent.onEvent(getContext(), "order_pay_fail","topic_sale");
        showToast(msg);
        hideLoading();
        showOrderStatus(getResString(R.string.btn_confirm_pay));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the coupon query and detaches the presenter. Otherwise their callbacks could
        // touch views the injector has nulled.
        if(couponView != null){
            couponView.cancelPendingRequest();
        }
        if(presenter != null){
            presenter.stop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden state so the coupon view can refresh from the activity when shown
        // again.
        couponView.refreshCouponFromActivity(hidden);
    }

    @Override
    public void onCouponValueChanged(String amount) {
        // amount must parse as a decimal, or this throws NumberFormatException. For example, total
        // 37.50 minus coupon 5 shows 32.50.
        BigDecimal couponPrice = new BigDecimal(amount);
        // totalPrice is set in initViews. It is null if this runs before the view is created.
        String payPrice = totalPrice.subtract(couponPrice).toString();
        submitView.setPayPrice(MoneyUtil.withYuanSign(payPrice));
    }

    private void showOutRegionTip(String msg){
        outRegionTipView.setText(msg);
        outRegionTipLayout.setVisibility(View.VISIBLE);
        // The tip and the line below it are never visible together.
        lineBelowTipView.setVisibility(View.GONE);
    }

    private void hideOutRegionTip(){
        outRegionTipLayout.setVisibility(View.GONE);
        lineBelowTipView.setVisibility(View.VISIBLE);
    }
}
