/*
 * Handles paying a bill at a shop. The user types an amount, the presenter works out the
 * discounted payable sum, a coupon view may change it, and clickPay submits an order. Shop data
 * comes either from a "shop" intent extra or from a shop_id query parameter. The presenter then
 * reloads the shop and calls showShop, which binds the UI again. Presenter callbacks (showOrderNo,
 * showBillNo, showOrderToken) drive the coupon query and the payment through the QTPayComponent.
 * Every pay result callback ends in resetPayUi, so the button can be used again.
 */
package com.cyrabex.near.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.LocationComponent;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.QTPayComponent;
import com.cyrabex.near.app.QTPayView;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.data.service.json.ShopSimple;
import com.cyrabex.near.presenter.impl.PayBillOrderPresenterImpl;
import com.cyrabex.near.utils.GlobalParamsUtil;
import com.cyrabex.near.utils.InputTypeUtil;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.Toaster;
import com.cyrabex.near.view.view.BaseNetView;
import com.cyrabex.near.view.view.PayBillOrderView;
import com.cyrabex.near.view.viewmodel.ShopViewModel;
import com.cyrabex.near.view.widget.CommonSubmitButtonView;
import com.cyrabex.near.view.widget.CouponChoseView;
import com.cyrabex.near.view.widget.InputMoneyTextWatcher;
import com.cyrabex.near.view.widget.MoneyTextView;
import com.cyrabex.near.view.widget.PayBillInputMoneyEditText;
import com.umeng.analytics.MobclickAgent;

import timber.log.Timber;

public class PayBillOrderFragment extends BaseFragment implements QTPayView, BaseNetView, PayBillOrderView, CouponChoseView.CouponTextChangeListener {

    TextView tvTitle;

    CommonSubmitButtonView vSubmit;

    PayBillInputMoneyEditText etConsume;

    TextView tvDiscountDes;

    MoneyTextView tvDiscount;

    View extraDesView;

    ImageView ivExtraDes;

    TextView tvExtraDes;

    TextView tvRightTitle;

    TextView tvTime;

    CouponChoseView couponView;

    private View rootView;

    PayBillOrderPresenterImpl presenter;

    /**
     * Discount type taken from the shop model. It stays null until bindShop runs, and it is passed
     * to every calculateDiscount call.
     */
    String shopType;
    private String shopId;
    /**
     * Set only when the shop supplies a non-null uid. Otherwise it stays null and is submitted as
     * null.
     */
    private String shopQfUid;
    private QTPayComponent payComponent;

    /**
     * Makes the "pay money" analytics event fire once per fragment instance, on the first text
     * change only.
     */
    boolean firstMoneyInput = true;

    public static PayBillOrderFragment newInstance() {
        return new PayBillOrderFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout params are not resolved against the container.
        rootView = inflater.inflate(R.layout.fragment_paybill_order, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called on every show or hide toggle, so the coupon view can refresh its state from the
        // activity.
        couponView.refreshCouponFromActivity(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both are null-checked because either may never have been assigned, for example when
        // initData finishes the activity early.
        if(null != couponView){
            couponView.cancelPendingRequest();
        }
        if(null != presenter){
            presenter.stop();
        }
    }

    /**
     * Order matters here. The presenter is built, given this view and started before the shop
     * branch, because bindShop calls presenter.calculateDiscount. initViews runs first, and
     * bindShop later replaces the title it sets.
     */
    private void initData(){
        initViews();
        presenter = DaggerPresenterComponent.newBuilder().build().payBillOrderPresenterImpl();
        presenter.setView(this);
        presenter.start();
        payComponent = NearApplication.getInstance().getAppComponent().qtPayComponent();
        payComponent.setView(this);

        Object obj = GlobalParamsUtil.getInstance().getFromIntent("shop", getActivity().getIntent());
        if(null != obj && obj instanceof ShopViewModel){
            bindShop((ShopViewModel) obj);
        } else {
            // Fallback for a link-style launch. If a URI is present but has no shop_id, shopId
            // stays null and loadShopInfo(null) is still called. With no URI at all, the activity
            // finishes, and the return skips all listener setup.
            final Uri uri = getActivity().getIntent().getData();
            if(null != uri){
                shopId = uri.getQueryParameter("shop_id");
            } else {
                showToast("param error(shopId)");
                getActivity().finish();
                return;
            }
        }
        // Runs even when the shop was bound from the extra, so showShop binds the shop a second
        // time with the loaded data.
        presenter.loadShopInfo(shopId);

        etConsume.addTextChangedListener(new InputMoneyTextWatcher(etConsume) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                if(firstMoneyInput){
                    MobclickAgent.onEvent(getContext(), "companycard_pay_money");
                    firstMoneyInput = false;
                }
                // Every edit recalculates the discount for the current text and shop type.
                presenter.calculateDiscount(etConsume, shopType);
            }
        });

        etConsume.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key takes the same path as the submit button. Returning true
                // consumes the action.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    clickPay();
                    return true;
                }
                return false;
            }
        });

        couponView.setFragment(this);
        couponView.setCouponTextChangeListener(this);

        initLocation();
    }

    private void initLocation(){
        final LocationComponent component = NearApplication.getInstance().getLocationComponent();
        // One-shot listener: it removes itself on the first result and ignores the outcome. It is
        // registered before startLocation so the first result is not missed.
        component.addResultListener(new LocationComponent.LocationResultCallBack() {
            @Override
            public void onLocationResult(boolean result) {
                component.removeResultListener(this);
            }
        });

        component.startLocation();
    }

    /**
     * May run twice, once from the intent extra and once from showShop. shopQfUid is overwritten
     * only with a non-null value, so a uid bound earlier is kept.
     */
    private void bindShop(final ShopViewModel model){
        shopId = model.getShop().getShopId();
        if(null != model.getShop().getQf_uid()){
            shopQfUid = model.getShop().getQf_uid();
        }

        tvTitle.setText(model.getShop().getTitle());
        shopType = model.getDiscount2();

        // type "10" is a full-price payment: no discount is shown
        if(shopType.equals("10")){
            tvDiscountDes.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
            extraDesView.setVisibility(View.VISIBLE);
            tvExtraDes.setText(getResources().getString(R.string.full_price_paydes));
        } else {
            tvDiscountDes.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(model.getDescriptionText())){
                extraDesView.setVisibility(View.VISIBLE);
                tvExtraDes.setText(model.getDescriptionText());
            } else {
                extraDesView.setVisibility(View.GONE);
            }
        }
        // The discount text is set even in the full-price case, where its view is hidden.
        tvDiscountDes.setText(model.getDiscountText());
        tvTime.setText(model.getBusinessHours());
        //计算优惠金额
        presenter.calculateDiscount(etConsume, shopType);
    }

    /**
     * Starts with a generic title and a disabled submit button carrying the confirm label.
     */
    private void initViews(){
        tvTitle.setText(getResources().getString(R.string.card_pay_title));
        setSubmitText(getResources().getString(R.string.btn_confirm_pay));
    }

    @Override
    public void showPayError(String errorHint) {
        // Payment-related errors appear in the discount amount field, not in a toast.
        tvDiscount.setNearText(errorHint);
    }

    @Override
    public void showOrderNo(String money) {
        vSubmit.setPayPrice(money);
    }

    @Override
    public void showBillNo(String billno) {
        // Queries coupons for the bill 500 ms later, passing the presenter's current discount
        // amount.
        couponView.scheduleCouponQuery(billno, presenter.getDiscount(), 500L/*延迟500毫秒查询优惠券*/);
    }

    /**
     * Re-enables the submit button with the confirm label, but only while the fragment is attached
     * and its activity is alive. Otherwise it does nothing.
     */
    @Override
    public void showPayProgress() {
        if(null != getActivity() && !getActivity().isFinishing() && isAdded()){
            vSubmit.enableSubmit(getResources().getString(R.string.btn_confirm_pay));
            return;
        }
    }

    /**
     * Any label set through here also disables the button.
     */
    public void setSubmitText(String text){
        vSubmit.disableSubmit(text);
    }

    @Override
    public void showShop(ShopSimple shopSimple) {
        bindShop(new ShopViewModel(shopSimple));
    }

    /**
     * Locks the button and clears both the discount and the price display until a new amount is
     * calculated.
     */
    @Override
    public void hidePayProgress() {
        setSubmitText(getResources().getString(R.string.btn_confirm_pay));
        tvDiscount.setText("");
        vSubmit.setPayPrice("");
    }

    @Override
    public void renderModel(NearViewModel viewModel) {

    }

    @Override
    public void showNetError() {

    }

    /**
     * Re-registers this fragment as the pay component's view, since that component comes from the
     * application-wide component. Worked cases: a discount of "", "0", "0.0" or "0.00" shows the
     * format-error toast, while "12.50" disables the button with "支付中", shows loading and submits
     * the order.
     */
    void clickPay(){
        MobclickAgent.onEvent(getActivity(), "companycard_pay_confirm");
        payComponent.setView(this);
        final String money = presenter.getDiscount();
        if(!TextUtils.isEmpty(money) && !"0".equals(money) && !"0.0".equals(money) && !"0.00".equals(money)){
            setSubmitText("支付中");
            showLoading();
            presenter.submitOrder(shopQfUid, presenter.getAmount(), presenter.getActualAmount(), money, shopId);
        } else {
            Toaster.showShortToast(getContext(), getResources().getString(R.string.money_format_error));
        }
    }

    @Override
    public void onCouponValueChanged(String value) {
        // A coupon change makes the presenter recompute the remaining balance.
        presenter.updateBalance(value);
    }

    void clickBack(){
        // The keyboard is hidden before finishing, so it does not stay open over the previous
        // screen.
        InputTypeUtil.hideSoftKeyboard(getContext(), etConsume);
        getActivity().finish();
    }

    @Override
    public void showOrderToken(OrderToken orderToken) {
        // The coupon view performs the payment through payComponent. The outcome comes back
        // through the onPay callbacks below.
        showLoading();
        couponView.payWithCoupon(this, payComponent, orderToken);
    }

    /**
     * Shared by every pay result. It hides loading, re-enables submit and clears the presenter's
     * submitting state, so a later clickPay can submit again.
     */
    private void resetPayUi(){
        hideLoading();
        showPayProgress();
        if(null != presenter){
            presenter.resetSubmitting();
        }
    }

    /**
     * Restores the button and hides loading but leaves the presenter's submitting state and the
     * entered text untouched.
     */
    @Override
    public void clearInput() {
        showPayProgress();
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.i("requestCode----->" + requestCode);
        // Results are forwarded to the pay component first so it can finish a payment flow it
        // launched.
        payComponent.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPaySuccess(String orderNo) {
        MobclickAgent.onEvent(getContext(), "companycard_pay_success");
        resetPayUi();

        // Opens the success screen and closes this one only if the activity is still alive.
        if(null != getActivity() && !getActivity().isFinishing()){
            IntentHelper.getInstance().openPayBillSuccess(getContext(), orderNo);
            getActivity().finish();
        }
    }

    @Override
    public void onPayFailed(String errorInfo) {
        MobclickAgent.onEvent(getContext(), "companycard_pay_fail");
        resetPayUi();
        showToast(errorInfo);
    }

    @Override
    public void onPayCancel(String errorInfo) {
        MobclickAgent.onEvent(getContext(), "companycard_pay_cancel");
        resetPayUi();
        showToast(errorInfo);
    }

    /**
     * Same reset and toast as a failure, but no analytics event is sent.
     */
    @Override
    public void onConfigError(String errorInfo) {
        resetPayUi();
        showToast(errorInfo);
    }
}
