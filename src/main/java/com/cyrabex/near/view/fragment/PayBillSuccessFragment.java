/*
 * Shows the result of a bill payment. On view creation it builds a presenter, reads the order id
 * from the host activity's "orderid" intent extra, shows the loading overlay and asks the
 * presenter for the payment state. The presenter answers through BaseNetView: renderModel fills in
 * the shop name and amounts and reveals the share view, while showNetError swaps the spinner for a
 * reload hint. clickReload repeats the request only while that hint is shown. onDestroyView
 * releases the share view and stops the presenter.
 */
package com.cyrabex.near.view.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.PayBillSuccessPresenterImpl;
import com.cyrabex.near.view.view.BaseNetView;
import com.cyrabex.near.view.viewmodel.PaySuccessViewModel;
import com.cyrabex.near.view.widget.MoneyTextView;
import com.cyrabex.near.view.widget.PaySuccessShareView;

public class PayBillSuccessFragment extends BaseFragment implements BaseNetView {

    TextView tvTitle;
    MoneyTextView tvDiscount;
    TextView tvOrderNum;
    MoneyTextView tvConsume;
    MoneyTextView tvPay;
    MoneyTextView tvCoupon;
    TextView tvClose;
    View content;
    View loading;
    TextView tvReload;
    View pbLoading;
    PaySuccessShareView shareView;
    private String orderId;
    private String orderNum;
    private PayBillSuccessPresenterImpl presenter;

    public static PayBillSuccessFragment newInstance() {
        PayBillSuccessFragment fragment = new PayBillSuccessFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null root, so layout attributes on its root element are
        // not applied against a parent.
        View view = inflater.inflate(R.layout.fragment_paybill_success, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = DaggerPresenterComponent.newBuilder()
            .build()
            .companyCardPaySuccessPresenterImpl();
        // start runs before setView, so the view is attached to the presenter only after it has
        // started.
        presenter.start();
        presenter.setView(this);
        // If the extra is missing or empty, orderId stays null, and that null is still passed to
        // requestPayState below.
        if (!TextUtils.isEmpty(getActivity().getIntent()
            .getStringExtra("orderid"))) {
            orderId = getActivity().getIntent()
                .getStringExtra("orderid");
        }
        // Loading is shown before the request, so content stays hidden until renderModel reveals
        // it.
        showLoading();
        presenter.requestPayState(orderId);
        // Strikes through the original amount. The strike-through flag is added to the paint's
        // existing flags.
        tvConsume.getPaint()
            .setFlags(tvConsume.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check keeps a resume with no bound share view from failing.
        if (shareView != null) {
            shareView.resumeCouponFlow();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (shareView != null) {
            shareView.release();
        }
        if (null != presenter) {
            presenter.stop();
        }
    }

    @Override
    public void showLoading() {
        // pbLoading and tvReload are touched only inside the loading check, because all three are
        // bound together by the injector.
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.VISIBLE);
            tvReload.setVisibility(View.GONE);
        }
        if (content != null) {
            content.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        // This hides only the overlay; renderModel is what makes content visible again.
        super.hideLoading();
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    void clickClose() {
        getActivity().finish();
    }

    @Override
    public void renderModel(NearViewModel model) {
        hideLoading();
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        // When the model is null or of another type, the overlay is still hidden and content
        // shown, but no text is filled in and the share view stays as it was.
        if (null != model && model instanceof PaySuccessViewModel) {
            PaySuccessViewModel vm = (PaySuccessViewModel) model;
            tvDiscount.setNearText(vm.getDiscountPayText());
            orderNum = vm.getOrderId();
            tvOrderNum.setText(orderNum);
            tvTitle.setText(vm.getShopName());
            tvConsume.setNearText(vm.getOriginalPayText());
            tvPay.setNearText(vm.getRealPayText());
            tvCoupon.setNearText(vm.getCouponAmountText());
            // The share view is made visible and animated before bindData hands it the fragment
            // and view model.
            shareView.setVisibility(View.VISIBLE);
            shareView.playAnimations();
            shareView.bindData(this, vm);
        }
    }

    @Override
    public void showNetError() {
        // The loading overlay stays visible, so a tap on it reaches clickReload. Because tvReload
        // is now visible, that tap is accepted. Content stays hidden.
        pbLoading.setVisibility(View.GONE);
        tvReload.setVisibility(View.VISIBLE);
    }

    // Reload only while the reload hint is shown
    void clickReload() {
        // A tap on the overlay while the spinner shows is ignored, because tvReload is GONE then.
        if (tvReload.getVisibility() == View.VISIBLE && null != presenter) {
            showLoading();
            presenter.requestPayState(orderId);
        }
    }
}
