/*
 * Screen where the user enters an amount to pay a shop. initViews attaches a presenter and the pay
 * component to this fragment, finds the shop from the intent, loads shop info and installs
 * listeners on the amount field. clickPay validates the amount and calls presenter.pay. The
 * presenter answers through showOrderToken, which starts the pay component with or without the
 * chosen coupon. Success, failure, cancel and config error all end in onPayFinished, which
 * restores the form.
 */
package com.cyrabex.near.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.QTPayComponent;
import com.cyrabex.near.app.QTPayView;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.data.service.json.ShopSimple;
import com.cyrabex.near.presenter.impl.CompanyCardPayPresenterImpl;
import com.cyrabex.near.utils.GlobalParamsUtil;
import com.cyrabex.near.utils.InputTypeUtil;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.Toaster;
import com.cyrabex.near.view.activity.PayBillOrderActivity;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.view.CompanyCardPayView;
import com.cyrabex.near.view.viewmodel.CouponViewModel;
import com.cyrabex.near.view.viewmodel.ShopViewModel;
import com.umeng.analytics.MobclickAgent;

import timber.log.Timber;

public class CompanyCardPayFragment extends BaseFragment
        implements QTPayView, CompanyCardPayView {
    /**
     * View fields are package-private so that the view injector and the nested listener classes
     * can assign and read them.
     */
    TextView titleView;

    LinearLayout commitLayout;

    TextView commitText;

    EditText consumeEdit;

    TextView discountDesView;

    TextView discountView;

    TextView payView;

    View extraDesLayout;

    ImageView extraDesIcon;
    TextView extraDesView;

    TextView rightTitleView;
    TextView timeView;

    TextView couponView;

    private View rootView;

    CompanyCardPayPresenterImpl presenter;
    private QTPayComponent payComponent;
    /**
     * Copied from the shop's discount2 in bindShop and passed to every updateAmount call. It stays
     * null until a shop is bound.
     */
    String shopType;
    private String shopId;
    /**
     * The text watcher clears this after the first edit, so the input analytics event fires once
     * per instance.
     */
    boolean firstInput = true;
    /**
     * Last coupon read from PayBillOrderActivity. When it is null or has no code, payment skips
     * the cashier path.
     */
    private CouponViewModel coupon = null;

    public static CompanyCardPayFragment newInstance() {
        CompanyCardPayFragment fragment = new CompanyCardPayFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_company_card_pay, null);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (getHostActivity() instanceof PayBillOrderActivity) {
                coupon = ((PayBillOrderActivity) getHostActivity()).getCouponViewModel();
                if (coupon != null) {
                    couponView.setText(coupon.getTitle());
                }
            }
        }
    }

    /**
     * Order matters here. The title and commit label need bound view fields, and the presenter and
     * pay component must be attached before bindShop or loadShopInfo call back into this view.
     */
    private void initViews() {
        initTitle();

        presenter = DaggerPresenterComponent.newBuilder()
                .build()
                .companyCardPayPresenter();
        presenter.attachView(this);

        payComponent = NearApplication.getInstance()
                .getAppComponent()
                .qtPayComponent();
        payComponent.setView(this);

        Object obj = GlobalParamsUtil.getInstance()
                .getFromIntent("shop", getActivity().getIntent());
        // A shop object passed in the intent is bound at once and supplies shopId. Otherwise
        // shopId comes from the shop_id parameter of the intent's data URI, which must then be
        // non-null.
        if (obj != null && obj instanceof ShopViewModel) {
            ShopViewModel shopModel = (ShopViewModel) obj;
            bindShop(shopModel);
        } else {
            shopId = getActivity().getIntent()
                    .getData()
                    .getQueryParameter("shop_id");
        }
        // Called in both branches with whichever shopId was found. The presenter's result comes
        // back through showShop, which rebinds the screen.
        presenter.loadShopInfo(shopId);

        consumeEdit.setOnClickListener(new CompanyCardPayFragment$1(this));
        consumeEdit.addTextChangedListener(new CompanyCardPayFragment$2(this, consumeEdit));
        consumeEdit.setOnEditorActionListener(new CompanyCardPayFragment$3(this));
    }


    private void bindShop(ShopViewModel shopModel) {
        shopId = shopModel.getShop()
                .getShopId();
        titleView.setText(shopModel.getShop()
                .getTitle());
        shopType = shopModel.getDiscount2();
        // A discount2 of "10" hides both discount rows and always shows the extra row with the
        // full-price text. Any other value shows the discount rows, and shows the extra row only
        // when a description exists.
        if (shopType.equals("10")) {
            discountDesView.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
            extraDesLayout.setVisibility(View.VISIBLE);
            extraDesView.setText(getResources().getString(R.string.full_price_paydes));
        } else {
            discountDesView.setVisibility(View.VISIBLE);
            discountView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(shopModel.getDescriptionText())) {
                extraDesLayout.setVisibility(View.VISIBLE);
                extraDesView.setText(shopModel.getDescriptionText());
            } else {
                extraDesLayout.setVisibility(View.GONE);
            }
        }

        discountDesView.setText(shopModel.getDiscountText());
        timeView.setText(shopModel.getBusinessHours());

        presenter.updateAmount(consumeEdit, shopType);
    }

    private void initTitle() {
        titleView.setText(getResources().getString(R.string.card_pay_title));

        commitText.setVisibility(View.VISIBLE);

        // Commit starts disabled with the dimmed label until showLoading enables it.
        disableCommit(getResources().getString(R.string.card_pay_title_right));
    }

    /**
     * Presenter errors and messages are written into the discount and pay rows rather than shown
     * in a popup.
     */
    @Override
    public void showError(String msg) {
        discountView.setText(msg);
    }

    @Override
    public void showToast(String msg) {
        payView.setText(msg);
    }

    /**
     * Restores the commit button to a white label and an enabled layout, the opposite of
     * disableCommit. The guard skips this when the fragment is detached, because getResources
     * would throw.
     */
    @Override
    public void showLoading() {
        if (getHostActivity() == null || !isAdded()) return;

        commitText.setText(getResources().getString(R.string.card_pay_title_right));
        commitText.setTextColor(getResources().getColor(R.color.palette_white));
        commitLayout.setEnabled(true);
    }

    /**
     * Shows msg on the commit button in the palette_white_30 color and disables the layout, so
     * taps on it no longer reach clickPay.
     */
    public void disableCommit(String msg) {
        commitText.setText(msg);
        commitText.setTextColor(getResources().getColor(R.color.palette_white_30));
        commitLayout.setEnabled(false);
    }

    @Override
    public void showShop(ShopSimple shopSimple) {
        bindShop(new ShopViewModel(shopSimple));
    }

    /**
     * Disables commit and blanks the computed discount and pay rows.
     */
    @Override
    public void hideLoading() {
        disableCommit(getResources().getString(R.string.card_pay_title_right));
        discountView.setText("");
        payView.setText("");
    }

    /**
     * An empty amount or the literal "0", "0.0" or "0.00" gets an error toast. An amount such as
     * "12.50" disables commit, shows progress, and sends shopId, the input amount, the saving and
     * the pay amount to the presenter.
     */
    void clickPay() {
        MobclickAgent.onEvent(getActivity(), "companycard_pay_confirm");
        String money = presenter.getPayAmount();
        if (TextUtils.isEmpty(money)
                || "0".equals(money)
                || "0.0".equals(money)
                || "0.00".equals(money)) {
            Toaster.showShortToast(getHostActivity(), getResources().getString(R.string.money_format_error));
        } else {
            disableCommit("支付中");
            showProgress();

            presenter.pay(shopId, presenter.getInputAmount(), presenter.getSaving(), money);
        }
    }

    void clickBack() {
        getActivity().finish();
    }

    /**
     * Hides the keyboard, then asks the host to show the coupon list, seeded with the current pay
     * amount. The host must be a SingleFragmentActivity.ChildFragmentManager.
     */
    void clickChooseCoupon() {
        InputTypeUtil.hideSoftKeyboard(getHostActivity(), consumeEdit);
        ((SingleFragmentActivity.ChildFragmentManager) getHostActivity()).showFragment(CouponListFragment.newInstance(presenter.getPayAmount(), "", false), true, 0, 0);
    }

    /**
     * A coupon with a non-empty code sends the token through startCashier with that code.
     * Otherwise the token goes straight to pay.
     */
    @Override
    public void showOrderToken(OrderToken orderToken) {
        showProgress();
        if (coupon == null || TextUtils.isEmpty(coupon.getCouponCode())) {
            payComponent.pay(this, orderToken);
        } else {
            payComponent.startCashier(this, orderToken, coupon.getCouponCode());
        }
    }

    /**
     * Common end of every pay outcome: hides progress, re-enables commit, and resets the presenter
     * if one exists.
     */
    private void onPayFinished() {
        hideProgress();
        showLoading();
        if (presenter != null) {
            presenter.reset();
        }
    }

    @Override
    public void finishPay() {
        showLoading();
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.i("requestCode----->" + requestCode);
        // Results are forwarded to the pay component before the base fragment handles them.
        payComponent.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finishes the host, opens the success screen for orderId, and then still runs onPayFinished
     * to reset this fragment.
     */
    @Override
    public void onPaySuccess(String orderId) {
        MobclickAgent.onEvent(getHostActivity(), "companycard_pay_success");
        getActivity().finish();
        IntentHelper.getInstance()
                .openPayBillSuccess(getHostActivity(), orderId);

        onPayFinished();
    }

    /**
     * Failure, cancel and config error all reset through onPayFinished and then pass orderId to
     * showMessage. Only failure and cancel log an analytics event.
     */
    @Override
    public void onPayFailed(String orderId) {
        MobclickAgent.onEvent(getHostActivity(), "companycard_pay_fail");
        onPayFinished();
        showMessage(orderId);
    }

    @Override
    public void onPayCancel(String orderId) {
        MobclickAgent.onEvent(getHostActivity(), "companycard_pay_cancel");
        onPayFinished();
        showMessage(orderId);
    }

    @Override
    public void onConfigError(String orderId) {
        onPayFinished();
        showMessage(orderId);
    }

}
