package com.cyrabex.near.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.QTPayComponent;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.presenter.GoodsOrderPresenter;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.MoneyUtil;
import com.cyrabex.near.view.activity.AddOrderNoteActivity;
import com.cyrabex.near.view.activity.CommonPayActivity;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.activity.UpdateUserAddrActivity;
import com.cyrabex.near.view.view.BaseNetView;
import com.cyrabex.near.view.view.TakeOutGoodsOrderView;
import com.cyrabex.near.view.viewmodel.UserAddrViewModel;
import com.cyrabex.near.view.widget.CommonSubmitButtonView;
import com.cyrabex.near.view.widget.CouponChoseView;
import com.cyrabex.near.view.widget.MoneyTextView;
import com.rey.material.widget.ProgressView;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

import timber.log.Timber;

/**
 * Order confirmation screen for a take-out purchase. The view fields have no access modifier
 * because TakeOutGoodsOrderFragment$$ViewInjector assigns them directly, so renaming one also
 * means changing that injector.
 */
public class TakeOutGoodsOrderFragment extends BaseFragment implements BaseNetView, TakeOutGoodsOrderView,
        CouponChoseView.CouponTextChangeListener {

    TextView tvTitle;

    TextView tvTitleRight;

    RelativeLayout rlAddAddress;

    RelativeLayout rlDetailAddress;

    TextView tvContact;

    TextView tvContactPhoneNum;

    TextView tvContactAddress;

    TextView tvGoodsName;

    MoneyTextView tvGoodsTotalPrice;

    ImageView ivSubtract;

    TextView tvOrderNote;

    EditText etGoodsCount;

    TextView tvDeliverTime;

    ProgressView pvLoading;

    MoneyTextView tvRoutinePrice;

    CommonSubmitButtonView vSubmit;

    CouponChoseView couponView;

    private CommonPayActivity parentActivity;
    private GoodsOrderPresenter presenter;
    private UserAddrViewModel userAddr;

    /**
     * TakeOutGoodsOrderFragment$1 writes this on every edit of etGoodsCount, so it is
     * package-visible. A value of 0 means the field held no valid number.
     */
    int goodsCount;

    private String totalPriceText;
    /**
     * The unit price times goodsCount, rebuilt by updateTotalPrice. onCouponValueChanged subtracts
     * the coupon from it.
     */
    private BigDecimal totalPrice;
    private QTPayComponent payComponent = null;

    public static TakeOutGoodsOrderFragment newInstance() {
        TakeOutGoodsOrderFragment fragment = new TakeOutGoodsOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, so the count field does not pop it
        // up at start.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_order_takeout, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void renderModel(NearViewModel model) {

    }

    @Override
    public void showNetError() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel the queued coupon query and stop the presenter, so that no late callback touches
        // views after they are gone.
        if (couponView != null) {
            couponView.cancelPendingRequest();
        }

        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Order matters here: parentActivity must be set before refreshCount, because updateTotalPrice
     * reads the buy price from it.
     */
    private void initView() {
        MobclickAgent.onEvent(getContext(), "takeout_order");
        tvTitle.setText(getResString(R.string.buy_order_confirm));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_notice, 0);

        presenter = DaggerPresenterComponent.newBuilder().build().goodsOrderPresenter();
        presenter.attachView(this);
        presenter.start();

        couponView.setFragment(this);
        couponView.setCouponTextChangeListener(this);

        payComponent = NearApplication.getInstance().getAppComponent().qtPayComponent();

        // The pay view is set here and set again in submitOrder, so the pay callbacks land on this
        // fragment.
        payComponent.setView(this);
        parentActivity = (CommonPayActivity) getActivity();
        presenter.loadOrder(parentActivity.getActivityId());

        tvRoutinePrice.setNearText(MoneyUtil.withYuanSign("0"));
        goodsCount = parentActivity.getBuyNum();
        tvGoodsName.setText(parentActivity.getGoodsName());
        tvDeliverTime.setText(parentActivity.getDeliveryTime());

        showOrderStatus(getResString(R.string.btn_confirm_pay));

        // Called directly once because the text watcher is not attached yet. Without this call,
        // the initial total and subtract-button state would not show.
        refreshCount(goodsCount);

        // From here on, every change to etGoodsCount reparses the count and reprices, including
        // changes made by setGoodsCount from the +/- buttons.
        etGoodsCount.addTextChangedListener(new TakeOutGoodsOrderFragment$1(this));
        etGoodsCount.clearFocus();
    }

    /**
     * Subtract stays disabled at a count of 1 or less, then the total is recomputed for the new
     * count.
     */
    void refreshCount(int goodsCount) {
        if (goodsCount <= 1) {
            ivSubtract.setEnabled(false);
        } else {
            ivSubtract.setEnabled(true);
        }
        updateTotalPrice(goodsCount);
    }

    private String getOrderNote() {
        return tvOrderNote.getText().toString().trim();
    }

    private void setOrderNote(String orderNote) {
        tvOrderNote.setText(orderNote);
    }

    private void setGoodsCount(int count) {
        etGoodsCount.setText(String.valueOf(count));
    }

    /**
     * BigDecimal keeps cents exact. For example, a buy price of "12.50" with count 3 gives 37.50.
     * The coupon query is queued with a 500 ms delay.
     */
    private void updateTotalPrice(int count) {
        totalPrice = new BigDecimal(parentActivity.getBuyPrice())
                .multiply(new BigDecimal(String.valueOf(count)));
        totalPriceText = totalPrice.toString();
        tvGoodsTotalPrice.setNearText(MoneyUtil.withYuanSign(totalPriceText));

        vSubmit.setPayPrice(MoneyUtil.withYuanSign(totalPriceText));
        couponView.scheduleCouponQuery(totalPriceText, totalPriceText, 500L);
    }

    /**
     * Only pops when the host implements ChildFragmentManager; otherwise the tap does nothing.
     */
    void goBack() {
        if (getContext() instanceof SingleFragmentActivity.ChildFragmentManager) {
            ((SingleFragmentActivity.ChildFragmentManager) getContext()).onFragmentBack();
        }
    }

    public void submitOrder() {
        MobclickAgent.onEvent(getContext(), "takeout_order_confirm");
        // An address is required first, then a nonzero count. The note is sent as typed, without
        // the trim that getOrderNote applies.
        if (userAddr == null) {
            showToast(getResString(R.string.take_out_toast_keep_complete_address_info));
        }else if (goodsCount == 0){
            showToast(getResString(R.string.order_toast_input_right_goods_count));
        }else {
            payComponent.setView(this);
            presenter.placeOrder(parentActivity.getActivityId(), String.valueOf(goodsCount), tvOrderNote.getText().toString(), userAddr.getId());
        }
    }

    public void createAddress() {
        MobclickAgent.onEvent(getContext(), "takeout_order_address");
        // Request code 2 is matched in onActivityResult to read the returned address. userAddr is
        // still null when no address has been chosen yet.
        startActivityForResult(UpdateUserAddrActivity
                .createIntent(getContext(), parentActivity.getActivityId(), userAddr), 2);
        Timber.i("parentActivity.getActivityId()---->"+parentActivity.getActivityId());
    }

    public void updateAddress() {
        MobclickAgent.onEvent(getContext(), "takeout_order_address");
        startActivityForResult(UpdateUserAddrActivity
                .createIntent(getContext(), parentActivity.getActivityId(), userAddr), 2);
        Timber.i("parentActivity.getActivityId()---->"+parentActivity.getActivityId());
    }

    public void addOrderNote(){
        MobclickAgent.onEvent(getContext(), "takeout_order_remark");
        // Request code 3 returns the edited note. The current note is passed in trimmed.
        startActivityForResult(AddOrderNoteActivity.createIntent(getContext(), getOrderNote()), 3);
    }

    public void increaseCount() {
        MobclickAgent.onEvent(getContext(), "takeout_order_amount_add");
        // The count grows only while it is below both the stock quantity and the per-order limit.
        // For example, quantity 5 and limit 2 stop the count at 2.
        if(goodsCount < parentActivity.getQuantity() && goodsCount < parentActivity.getLimitCount()){
            setGoodsCount(++goodsCount);
        }
    }

    public void decreaseCount() {
        MobclickAgent.onEvent(getContext(), "takeout_order_amount_subtract");
        if (goodsCount != 1) {
            setGoodsCount(--goodsCount);
        }
    }

    void openDeliveryRule(){
        MobclickAgent.onEvent(getContext(), "takeout_rule");
        IntentHelper.getInstance().openCommonWebViewWithFlag(getContext(), "http://shop.example/waimaidetails/", true);
    }

    /**
     * 获取 order 成功, 开始支付页面
     */
    @Override
    public void showOrderToken(OrderToken orderToken) {
        // The loading state shown here is cleared by the pay callbacks or by onActivityResult.
        showLoading();
        couponView.payWithCoupon(this, payComponent, orderToken);
    }

    /**
     * 禁用提交按钮并显示提示
     *
     * @param errorMessage 提示文字
     */
    @Override
    public void showPayError(String errorMessage) {
        if (vSubmit != null) {
            vSubmit.disableSubmit(errorMessage);
        }
    }

    /**
     * 启用提交按钮并设置按钮文字
     *
     * @param errorMessage 按钮文字
     */
    @Override
    public void showOrderStatus(String errorMessage) {
        if (vSubmit != null) {
            vSubmit.enableSubmit(errorMessage);
        }
    }

    /**
     * 关闭当前页面
     */
    @Override
    public void refreshOrder() {
        parentActivity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, including address (2) and note (3), first goes to payComponent, and the
        // loading state and button text are reset.
        if (payComponent != null) {
            payComponent.onActivityResult(requestCode, resultCode, data);
            hideLoading();
            showOrderStatus(getResString(R.string.btn_confirm_pay));
        }
        // The extra keys must match what the started screens put into their result.
        if (requestCode == 2 && data != null) {
            showUserAddr((UserAddrViewModel) data.getParcelableExtra("user_addr_data"));
        }
        if (requestCode == 3 && data != null){
            setOrderNote(data.getStringExtra("order_note"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showUserAddr(UserAddrViewModel userAddr) {
        rlAddAddress.setVisibility(View.GONE);
        rlDetailAddress.setVisibility(View.VISIBLE);
        tvContact.setText(userAddr.getContact());
        tvContactPhoneNum.setText(userAddr.getMobile());
        tvContactAddress.setText(userAddr.getBuildingName() + "  " + userAddr.getDetailedAddr());
        this.userAddr = userAddr;
    }


    /**
     * payComponent 配置错误
     *
     * @param errorMessage 错误提示
     */
    @Override
    public void onConfigError(String errorMessage) {
        MobclickAgent.onEvent(getContext(), "qt_configuration_error", "takeout");
        hideLoading();
        showToast(errorMessage);
        showOrderStatus(getResString(R.string.btn_confirm_pay));
    }

    /**
     * 支付成功，进入支付成功页面
     *
     * @param message 成功提示
     */
    @Override
    public void onPaySuccess(String message) {
        MobclickAgent.onEvent(getContext(), "order_pay_ok", "takeout");
        hideLoading();
        // The callback may arrive after detach. The host is assumed to be a ChildFragmentManager.
        if (getContext() != null) {
            ((SingleFragmentActivity.ChildFragmentManager) getContext())
                    .showFragment(GoodsPaySuccessFragment.newInstance(message, 2),
                            false,
                            0, 0);
        }
        // Leaves the submit button disabled with the success text after payment.
        showPayError(getResString(R.string.public_tv_pay_success));
    }

    /**
     * 支付取消，需要解除限制
     *
     * @param errorMessage 支付错误提示
     */
    @Override
    public void onPayCancel(String errorMessage) {
        MobclickAgent.onEvent(getContext(), "order_pay_cancel", "takeout");
        hideLoading();
        showToast(errorMessage);
        showOrderStatus(getResString(R.string.btn_confirm_pay));
    }

    /**
     * 支付失败，需要解除限制
     */
    @Override
    public void onPayFailed(String errorMessage) {
        MobclickAgent.onEvent(getContext(), "order_pay_fail", "takeout");
        hideLoading();
        showToast(errorMessage);
        showOrderStatus(getResString(R.string.btn_confirm_pay));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        couponView.refreshCouponFromActivity(hidden);
    }

    @Override
    public void onCouponValueChanged(String couponValue) {
        // couponValue must be numeric text, or new BigDecimal throws. For example, 37.50 minus "5"
        // gives 32.50.
        BigDecimal couponValueDecimal = new BigDecimal(couponValue);
        String payPrice = totalPrice.subtract(couponValueDecimal).toString();
        vSubmit.setPayPrice(MoneyUtil.withYuanSign(payPrice));
    }

}
