/*
 * Shows one bill-payment order. The id comes from the arguments, and a presenter built in
 * onViewCreated is attached to this view and started. Results arrive through the OrderDetailView
 * callbacks, mainly showOrder, which fills the price and title fields and sets the refund and
 * coupon-share sections. A loading overlay switches between a spinner and reload text, and tapping
 * it asks the presenter again. A refund result carrying refund_success moves the refund section to
 * its processing state. The share view is released and the presenter stopped in onDestroyView.
 */
package com.cyrabex.near.view.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.PaySuccessInfo;
import com.cyrabex.near.presenter.OrderDetailPresenter;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.view.OrderDetailView;
import com.cyrabex.near.view.viewmodel.OrderViewModel;
import com.cyrabex.near.view.viewmodel.PaySuccessViewModel;
import com.cyrabex.near.view.widget.MoneyTextView;
import com.cyrabex.near.view.widget.PaySuccessShareView;
import com.umeng.analytics.MobclickAgent;

public class PayBillOrderDetailFragment extends BaseRefreshFragment implements OrderDetailView{

    /**
     * Package-private so the injector in this package can assign and clear them; they are null
     * before inject and after reset.
     */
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
    View viewCouponShare;

    View llRefunded;
    TextView tvRefunded;
    View llRefund;

    /**
     * orderId starts as the newInstance argument and is replaced in showOrder; both values are
     * passed on to the refund screen.
     */
    private String orderId;
    private String orderNum;

    /**
     * Last model given to showOrder; showPaySuccess depends on it having been set.
     */
    private OrderViewModel orderViewModel;
    private OrderDetailPresenter presenter = null;

    /**
     * Stores the id under the key orderId, which onCreate reads back; fragment arguments survive
     * system recreation.
     */
    public static PayBillOrderDetailFragment newInstance(String orderId) {
        PayBillOrderDetailFragment fragment = new PayBillOrderDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, orderId stays null and the later presenter call receives null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against a
        // container.
        return inflater.inflate(R.layout.fragment_paybill_success, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must already be bound here, since tvClose is used right after super; the close
        // text becomes a padded back-arrow drawable.
        tvClose.setText("");
        tvClose.setPadding((int) getResources().getDimension(R.dimen.spacing_s15), 0, 0, 0);
        tvClose.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_back, 0, 0, 0);
        // OR-ing adds the strike flag while keeping any flags the paint already has.
        tvConsume.getPaint().setFlags(tvConsume.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);    //中划线

        // The view is attached before start, so any callback made during start already has this
        // view.
        presenter = DaggerPresenterComponent.newBuilder().build().orderDetailPresenter();
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (shareView != null) {
            shareView.resumeCouponFlow();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // If onViewCreated never ran, the presenter is still null and nothing is stopped.
        if (shareView != null) {
            shareView.release();
        }
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // refund_success true sets state 2 without reloading the order; a null intent or a missing
        // or false extra changes nothing.
        if (data != null && data.getBooleanExtra("refund_success", false)) {
            showRefundStatus(2);
        }
    }

    void closeHost() {
        // Only a host implementing ChildFragmentManager handles the back; in any other activity
        // the click does nothing.
        if (getActivity() instanceof SingleFragmentActivity.ChildFragmentManager) {
            ((SingleFragmentActivity.ChildFragmentManager) getActivity()).onFragmentBack();
        }
    }

    void loadOrderDetail() {
        // The spinner shows before the request; if the presenter was never created, it stays up.
        showLoading();

        if (presenter != null) {
            presenter.loadOrder(orderId, 0);
        }
    }

    void showPaySuccess() {
        // Swaps the obtain-coupon trigger for the share panel and starts its animations before
        // binding data.
        viewCouponShare.setVisibility(View.GONE);
        shareView.setVisibility(View.VISIBLE);
        shareView.playAnimations();

        PaySuccessInfo paySuccessInfo = new PaySuccessInfo();
        paySuccessInfo.order_id = orderViewModel.getOrderId();
        paySuccessInfo.order_type = orderViewModel.getOrderType();
        paySuccessInfo.share_title = orderViewModel.getCouponShareTitle();
        paySuccessInfo.share_desc = orderViewModel.getCouponShareDesc();
        paySuccessInfo.share_image_url = orderViewModel.getCouponShareImageUrl();
        paySuccessInfo.share_click_url = orderViewModel.getCouponShareClickUrl();
        // has_coupon is fixed at 1; the other fields come from the current order model.
        paySuccessInfo.has_coupon = 1;
        PaySuccessViewModel paySuccessViewModel = new PaySuccessViewModel(paySuccessInfo);
        shareView.bindData(this, paySuccessViewModel);
    }

    @Override
    public void showLoading() {
        // Null checks let this run before binding or after reset; pbLoading and tvReload are
        // expected bound whenever loading is.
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
        // Hides only the overlay; content is made visible in showOrder.
        super.hideLoading();
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        // Keeps the overlay up but swaps the spinner for reload text, so tapping the overlay
        // retries through loadOrderDetail.
        loading.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
        tvReload.setVisibility(View.VISIBLE);
    }

    /**
     * Load-more and refresh reuse the full-screen overlay.
     */
    @Override
    public void showLoadMore() {
        showLoading();
    }

    @Override
    public void hideRefresh() {
        hideLoading();
    }

    void startRefund() {
        // The pay_refund event is logged before the refund screen opens with the current orderId
        // and orderNum.
        MobclickAgent.onEvent(getContext(), "pay_refund");
        IntentHelper.getInstance().openRefundForResult(PayBillOrderDetailFragment.this, orderId, orderNum, "");
    }

    @Override
    public void showOrder(OrderViewModel orderViewModel) {
        this.orderViewModel = orderViewModel;
        // A null model is stored but leaves every view as it was, including the loading overlay.
        if (orderViewModel != null) {
            hideLoading();
            if (content != null) {
                content.setVisibility(View.VISIBLE);
            }
            tvDiscount.setNearText(orderViewModel.getDiscountPriceText());
            tvOrderNum.setText(orderViewModel.getOrderNumber());
            tvTitle.setText(orderViewModel.getShopName());
            tvConsume.setNearText(orderViewModel.getOriginPriceText());
            tvPay.setNearText(orderViewModel.getFormattedPrice());
            tvCoupon.setNearText(orderViewModel.getCouponAmountText());

            // From here on, getOrderNo and startRefund use the model's order number instead of the
            // argument id.
            orderId = orderViewModel.getOrderNumber();
            orderNum = orderViewModel.getDecodedPrice();

            showRefundStatus(orderViewModel.getShowRefundButton());

            if (orderViewModel.isCouponObtainable()) {
                viewCouponShare.setVisibility(View.VISIBLE);
            } else {
                viewCouponShare.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 0 hides both rows, 1 shows the refund button, and 2 or 3 show the refunded row with handling
     * or completed text; other values change nothing. For example, onActivityResult passes 2,
     * which hides llRefund and shows the handling text.
     */
    private void showRefundStatus(int status) {
        if (status == 0) {
            llRefund.setVisibility(View.GONE);
            llRefunded.setVisibility(View.GONE);
        } else if (status == 1) {
            llRefund.setVisibility(View.VISIBLE);
            llRefunded.setVisibility(View.GONE);
        } else if (status == 2) {
            llRefund.setVisibility(View.GONE);
            llRefunded.setVisibility(View.VISIBLE);
            tvRefunded.setText(getResources().getString(R.string.company_card_tv_refunded_handleing));
        } else if (status == 3) {
            llRefund.setVisibility(View.GONE);
            llRefunded.setVisibility(View.VISIBLE);
            tvRefunded.setText(getResources().getString(R.string.company_card_tv_refunded_complete));
        }
    }

    @Override
    public boolean isOrderPaid() {
        return false;
    }

    @Override
    public String getOrderNo() {
        return orderId;
    }
}
