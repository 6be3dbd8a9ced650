/*
 * Shows one order's details and, for an unpaid order, runs a payment countdown and the
 * coupon-aware pay flow. The model arrives from the fragment arguments or from the presenter
 * through showOrder, which switches rows between the takeout layout and the other layout and
 * between the paid and unpaid states. Clicks enter through the injector-wired click methods. Pay
 * results come back through the QTPayView callbacks, which reset the submitting flag and the
 * button. The coupon-share button's visibility is recomputed from the shared, couponReceived and
 * fromPush flags on each showOrder and onResume. Analytics events are sent with MobclickAgent on
 * most user actions.
 */
package com.cyrabex.near.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.QTPayComponent;
import com.cyrabex.near.app.QTPayView;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.PaySuccessInfo;
import com.cyrabex.near.presenter.OrderDetailPresenter;
import com.cyrabex.near.utils.DialogUtils;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.MoneyUtil;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.share.CommonShareUtil;
import com.cyrabex.near.view.view.OrderDetailView;
import com.cyrabex.near.view.viewmodel.OrderViewModel;
import com.cyrabex.near.view.viewmodel.PaySuccessViewModel;
import com.cyrabex.near.view.widget.CommonSubmitButtonView;
import com.cyrabex.near.view.widget.CouponChoseView;
import com.cyrabex.near.view.widget.MoneyTextView;
import com.cyrabex.near.view.widget.OrderTakeoutProgressView;
import com.cyrabex.near.view.widget.PaySuccessShareView;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

import timber.log.Timber;

/**
 * Acts as the pay component's view, as the listener for the delivery-share dialog, as the
 * presenter's view and as the coupon widget's listener, so callbacks from all four land on this
 * fragment's fields.
 */
public class OrderDetailFragment extends BaseRefreshFragment implements QTPayView, DialogUtils.DeliveryShareDialogClickListener, OrderDetailView, CouponChoseView.CouponTextChangeListener {
    /**
     * The view fields below are set by the view injector when the view is created and cleared by
     * its reset; they must stay non-private for it.
     */
    RelativeLayout rlParent;
    TextView tvClose;
    SimpleDraweeView dvGoodsPic;
    ImageView ivInvalid;
    TextView tvGoodsName;
    TextView tvGoodsNum;
    TextView tvExchangeCode;
    TextView tvCodeStatus;
    TextView tvOrderNum;
    TextView tvPhoneNum;
    TextView tvPayTime;
    RelativeLayout rlPayTime;
    View viewLinePayTime;
    CommonSubmitButtonView vSubmit;
    RelativeLayout rlCouponPrice;
    MoneyTextView tvCouponPrice;
    RelativeLayout rlRealPrice;
    LinearLayout llExchangeInfo;
    LinearLayout llContactService;
    RelativeLayout rlOrderAddress;
    RelativeLayout rlOrderContact;
    TextView tvContact;
    TextView tvOrderAddress;
    TextView tvOrderRemark;
    RelativeLayout rlOrderRemark;
    ImageView ivArrow;
    View viewLineContact;
    View viewLineAddress;
    LinearLayout llPayLastTime;
    TextView tvTime;
    TextView tvTimeTip;
    TextView tvExchangeTime;
    TextView tvTakeoutOrderStatus;
    View viewLine2;
    TextView tvTitle;
    TextView tvExchangeAddress;
    View viewLinePhoneNum;
    MoneyTextView tvRealPrice;
    MoneyTextView tvTotalPrice;
    CouponChoseView couponView;
    OrderTakeoutProgressView progressView;
    PaySuccessShareView shareView;
    View viewCouponShare;
    RelativeLayout rlContent;
    private String phoneNumber;
    /**
     * When true, the close button finishes the activity; when false, it is restyled as a back
     * arrow and pops this fragment.
     */
    private boolean showClose = false;
    /**
     * Reusable buffer for the countdown text; it is created in showOrder for unpaid orders, and
     * updateCountdown needs it non-null.
     */
    private StringBuilder timeBuilder;
    /**
     * Seconds left to pay. It is overwritten from the model's countdownSeconds each time an unpaid
     * order is shown.
     */
    private long remainingSeconds = 300L;
    /**
     * Used by the pull-to-refresh reload and returned by getOrderNo.
     */
    String orderId = null;
    /**
     * It also chooses the reload flag (1 or 0), triggers the delivery-share dialog for takeout
     * orders and gates the coupon-share button until the user has shared.
     */
    boolean fromPush = false;//是否从推送消息进入此页面
    /**
     * Fetched lazily from the application component on the first pay click and kept for
     * onActivityResult forwarding.
     */
    private QTPayComponent payComponent = null;
    private OrderViewModel orderViewModel = null;
    /**
     * Set when a pay request starts; every pay callback clears it, so a second click is ignored
     * until a result arrives.
     */
    private boolean submitting = false;
    OrderDetailPresenter presenter = null;

    /**
     * Becomes true after a share from the delivery dialog; for push-opened orders the coupon-share
     * button is shown only afterwards.
     */
    private boolean shared = false;
    private boolean couponReceived = false;//是否已领取优惠券

    /**
     * Told about the order when the view is destroyed, and only if the order is then paid.
     */
    private OrderListItemChangeListener orderListener = null;

    /**
     * The argument keys written here must match those read in onCreate; no model is put, so the
     * model must come from the presenter or from arguments set elsewhere.
     */
    public static OrderDetailFragment newInstance(boolean showCloseBtn, String orderId, boolean fromPush) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_show_close", showCloseBtn);
        bundle.putString("order_id", orderId);
        bundle.putBoolean("from_push", fromPush);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent, in which case the defaults from the field initialisers remain.
        Bundle args = getArguments();
        if (null != args) {
            showClose = args.getBoolean("is_show_close");
            fromPush = args.getBoolean("from_push", false);
            orderId = args.getString("order_id");
            // Reads a model under a key newInstance does not write, so this is null unless the
            // caller added it to the arguments.
            orderViewModel = args.getParcelable("order_view_model");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the detail layout; the injector then binds its ids before onViewCreated runs.
        return inflater.inflate(R.layout.fragment_order_detail, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the bound views, so it runs here after the view exists rather than in
        // onCreate.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != shareView) {
            // The share view may have handed off to an external app; resuming lets it continue its
            // coupon step when the user returns.
            shareView.resumeCouponFlow();
        }
        // Rechecked on resume because a share done in another app sets shared, which can newly
        // allow the button for push-opened orders.
        updateCouponShareVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending countdown post so it does not touch views that reset has cleared.
        handler.removeCallbacks(countdownTask);
        if (null != couponView) {
            couponView.cancelPendingRequest();
        }
        if (null != shareView) {
            shareView.release();
        }
        // Only a paid order is reported back, for example so a list can update the row it opened
        // this detail from.
        if (orderListener != null) {
            if (orderViewModel != null && orderViewModel.isPaid()) {
                orderListener.onOrderChanged(orderViewModel);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Lets the coupon widget refresh its coupon choice when this fragment is hidden or shown
        // again.
        couponView.refreshCouponFromActivity(hidden);
    }

    void clickGoodsInfo() {
        // Returns without action unless the model exists, is order type three and has a non-zero
        // activity id; only then is the sale detail opened.
        if (orderViewModel == null || !orderViewModel.isOrderTypeThree() || orderViewModel.getActivityId() == 0) {
            return;
        }
        MobclickAgent.onEvent(getActivity(), "order_list_detail_topic");
        IntentHelper.getInstance().openSpecialSaleDetail(getActivity(), orderViewModel.getActivityId(), orderViewModel.getTopicId(), "");
    }

    void clickClose() {
        // The host activity must implement ChildFragmentManager, or the cast throws.
        if (showClose) {
            ((SingleFragmentActivity.ChildFragmentManager) getActivity()).closeActivity();
        } else {
            ((SingleFragmentActivity.ChildFragmentManager) getActivity()).onFragmentBack();
        }
    }

    void clickContactRestaurant() {
        // The number is kept in a field and read from the model on each tap, so it reflects the
        // latest loaded order.
        phoneNumber = orderViewModel.getContactShop();
        // A null or empty number shows an error toast and does not dial.
        if (phoneNumber == null || "".equals(phoneNumber)) {
            showToast(getString(R.string.public_toast_mobile_error));
            return;
        }
        // The two type checks are independent, so an order that matched both would log both
        // events.
        if (orderViewModel.isOrderTypeSix()) {
            MobclickAgent.onEvent(getActivity(), "order_list_take_out_call_restaurant");
        }
        if (orderViewModel.isOrderTypeThree()) {
            MobclickAgent.onEvent(getActivity(), "order_list_sale_call_restaurant");
        }
        // Dials only after the number has passed the empty check above.
        IntentHelper.getInstance().dialPhone(getActivity(), phoneNumber);
    }

    void clickContactService() {
        if (orderViewModel != null && orderViewModel.isOrderTypeSix()) {
            MobclickAgent.onEvent(getActivity(), "order_list_take_out_call_kefu");
        }
        if (orderViewModel != null && orderViewModel.isOrderTypeThree()) {
            MobclickAgent.onEvent(getActivity(), "order_list_sale_call_kefu");
        }
        IntentHelper.getInstance().openCustomerService(getContext());
    }


    void clickOrderPay() {
        // The pay component is created once and reused by later clicks and by onActivityResult.
        if (payComponent == null) {
            payComponent = NearApplication.getInstance().getAppComponent().qtPayComponent();
        }
        // setView runs on every click so results go to this fragment instance.
        payComponent.setView(this);
        // Guards against a second request while one is pending; showLoading and the disabled
        // button give the user feedback meanwhile.
        if (!submitting) {
            showLoading();
            setSubmitLoading(getString(R.string.order_tv_committing_order));
            submitting = true;

            // The coupon widget starts payment with its selected coupon and the order's pay info;
            // the outcome comes back through onPaySuccess, onPayFailed, onPayCancel or
            // onConfigError.
            couponView.payWithCoupon(this, payComponent, orderViewModel.getGopayInfo());
            if (orderViewModel.isOrderTypeThree()) {
                MobclickAgent.onEvent(getContext(), "order_list_pay_sale");
            } else if (orderViewModel.isOrderTypeSix()) {
                MobclickAgent.onEvent(getContext(), "order_list_pay_takeout");
            }
        }
    }

    void clickShare2ObtainCouponBtn() {
        MobclickAgent.onEvent(getContext(), "order_list_receive_coupon");
        // Hiding the button and setting couponReceived means later calls to
        // updateCouponShareVisibility keep it hidden.
        viewCouponShare.setVisibility(View.GONE);
        couponReceived = true;
        shareView.setVisibility(View.VISIBLE);
        shareView.playAnimations();

        // Builds pay-success data from the order's coupon-share fields so the share view can reuse
        // its post-payment sharing screen.
        PaySuccessInfo paySuccessInfo = new PaySuccessInfo();
        paySuccessInfo.order_id = orderViewModel.getOrderId();
        paySuccessInfo.order_type = orderViewModel.getOrderType();
        paySuccessInfo.share_title = orderViewModel.getCouponShareTitle();
        paySuccessInfo.share_desc = orderViewModel.getCouponShareDesc();
        paySuccessInfo.share_image_url = orderViewModel.getCouponShareImageUrl();
        paySuccessInfo.share_click_url = orderViewModel.getCouponShareClickUrl();
        // has_coupon is set to 1 because this path is reached only through the coupon-share
        // button.
        paySuccessInfo.has_coupon = 1;

        PaySuccessViewModel viewModel = new PaySuccessViewModel(paySuccessInfo);

        shareView.bindData(this, viewModel);
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.order_detail_title));
        // Without a close mode, the close text is cleared and replaced by a back-arrow drawable
        // with start padding, and clickClose then pops the fragment.
        if (!showClose) {
            tvClose.setText("");
            tvClose.setPadding((int) (getResources().getDimension(R.dimen.spacing_s15)), 0, 0, 0);
            tvClose.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_back, 0, 0, 0);
        }
        // A new presenter is built, attached and started each time the view is created.
        presenter = DaggerPresenterComponent.newBuilder().build().orderDetailPresenter();
        presenter.attachView(this);
        presenter.start();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads by order id, passing 1 for push-opened orders and 0
                // otherwise; the result comes back through showOrder.
                presenter.loadOrder(orderId, fromPush ? 1 : 0);
            }
        });

        // Shows the model from the arguments at once if there is one; with null, showOrder returns
        // and the screen waits for the presenter.
        showOrder(orderViewModel);
    }

    @Override
    public boolean isOrderPaid() {
        return fromPush;
    }

    @Override
    public String getOrderNo() {
        return orderId;
    }

    @Override
    public void onWechatFriendClick() {
        Timber.i("----分享到微信好友-----");
        MobclickAgent.onEvent(getContext(), "order_take_out_fast_share_friend");
        presenter.shareOrder(CommonShareUtil.ShareType.WxFriend);
        // Sharing sets shared, which lets the coupon-share button appear on the next visibility
        // check when the order came from a push.
        shared = true;
    }

    @Override
    public void onWechatCommentClick() {
        Timber.i("----分享到微信朋友圈-----");
        MobclickAgent.onEvent(getContext(), "order_take_out_fast_share_friend");
        presenter.shareOrder(CommonShareUtil.ShareType.WxMoments);
        shared = true;
    }

    final void updateCountdown() {
        // Worked example: 125 seconds gives minutes 2 and seconds 5, so the text is 2 plus the
        // minute label, 5 plus the second label, and 124 is stored for the next tick.
        if (remainingSeconds > 0) {
            long minutes = remainingSeconds / 60;
            long seconds = remainingSeconds - minutes * 60;

            timeBuilder.delete(0, timeBuilder.length());
            timeBuilder.append(minutes).append(getString(R.string.public_tv_minute)).append(seconds).append(getString(R.string.public_tv_second));

            tvTime.setText(timeBuilder.toString());

            remainingSeconds--;
        } else {
            // 时间到后
            handler.removeCallbacks(countdownTask);
            // At zero the timer text is hidden, the tip switches to the overtime message, the
            // button shows the disabled loading style and pull-to-refresh is turned off.
            tvTime.setVisibility(View.GONE);
            tvTimeTip.setText(getString(R.string.order_tv_order_pay_overtime));
            setSubmitLoading(getString(R.string.btn_confirm_pay));
            setRefreshEnabled(false);
        }
    }

    Handler handler = new Handler();

    /**
     * Each run updates the text and then reposts itself one second later, giving a once-per-second
     * tick on the handler's thread.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            updateCountdown();

            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onPayFailed(String message) {
        // Clearing submitting and re-enabling the button lets the user retry after the failure
        // toast.
        submitting = false;
        hideLoading();
        showToast(message);
        setSubmitIdle(getString(R.string.btn_confirm_pay));
    }

    @Override
    public void onPaySuccess(String orderNo) {
        hideLoading();
        submitting = false;
        // The topic id and ship type are passed on so the success screen can open; the success
        // page replaces this fragment through the host activity.
        String topicId = orderViewModel.getTopicId();
        int ship_type = orderViewModel.getShipType();
        ((SingleFragmentActivity.ChildFragmentManager) getContext()).showFragment(GoodsPaySuccessFragment.newInstance(orderNo, topicId, ship_type),
                false, 0, 0);
    }

    @Override
    public void onPayCancel(String message) {
        submitting = false;
        showToast(message);
        hideLoading();
        setSubmitIdle(getString(R.string.btn_confirm_pay));
    }

    @Override
    public void onConfigError(String message) {
        submitting = false;
        showToast(message);
        hideLoading();
        setSubmitIdle(getString(R.string.btn_confirm_pay));
    }

    /**
     * Results from payment screens started for this fragment are forwarded so the pay component
     * can finish its flow and call back into this view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (payComponent != null) {
            payComponent.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setSubmitLoading(String text) {
        // Skips the update when the fragment is detached or its activity is finishing, since the
        // button may no longer be usable.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        vSubmit.disableSubmit(text);
    }

    public void setSubmitIdle(String text) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        vSubmit.enableSubmit(text);
    }

    /**
     * 优惠券改变
     */
    @Override
    public void onCouponValueChanged(String modifySum) {
        // The payable amount is the decoded order price minus the coupon amount; for example 30.00
        // with a 5.00 coupon sets the button to 25.00, formatted for display.
        String realPrice = MoneyUtil.subtractAmounts(orderViewModel.getDecodedPrice(), modifySum);
        vSubmit.setPayPrice(MoneyUtil.formatAmount(new BigDecimal(realPrice)));
        hideLoading();
        setSubmitIdle(getResources().getString(R.string.btn_confirm_pay));
    }

    @Override
    public void showOrder(OrderViewModel model) {
        if (model == null) {
            return;
        }
        // A null model is ignored above, so the content appears only once a real order is shown.
        rlContent.setVisibility(View.VISIBLE);
        orderViewModel = model;
        // Order type six uses the takeout layout with address, contact and remark rows; every
        // other type uses the exchange-code layout.
        if (this.orderViewModel.isOrderTypeSix()) {
            llExchangeInfo.setVisibility(View.GONE);
            rlOrderAddress.setVisibility(View.VISIBLE);
            rlOrderContact.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
            // An empty remark hides both the remark row and the divider above it; getRemark must
            // not return null here.
            if (this.orderViewModel.getRemark().equals("")) {
                rlOrderRemark.setVisibility(View.GONE);
                viewLineAddress.setVisibility(View.GONE);
            } else {
                rlOrderRemark.setVisibility(View.VISIBLE);
                viewLineAddress.setVisibility(View.VISIBLE);
            }
            // A paid takeout order shows the delivery progress trace, the service contact row and
            // a status line; an unpaid one hides them and the pay-time row.
            if (this.orderViewModel.isPaid()){
                progressView.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.GONE);
                progressView.setProgress(this.orderViewModel.getStatusTrace());
                llContactService.setVisibility(View.VISIBLE);
                tvTakeoutOrderStatus.setVisibility(View.VISIBLE);
                tvTakeoutOrderStatus.setText(this.orderViewModel.getStatusText());
            }else{
                llContactService.setVisibility(View.GONE);
                tvTakeoutOrderStatus.setVisibility(View.GONE);
                rlPayTime.setVisibility(View.GONE);
                viewLinePayTime.setVisibility(View.GONE);
            }
            // Shows the delivery-share dialog only when the page was opened from a push.
            showDeliveryShareDialog(fromPush);
        } else {
            // Non-takeout orders show the shop name in the title and the redeem address and code
            // status.
            tvTitle.setText(this.orderViewModel.getShopName());
            tvExchangeAddress.setText(this.orderViewModel.getShopAddress());
            llExchangeInfo.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
            rlOrderContact.setVisibility(View.GONE);
            rlOrderAddress.setVisibility(View.GONE);
            rlOrderRemark.setVisibility(View.GONE);
            viewLineAddress.setVisibility(View.GONE);
            viewLineContact.setVisibility(View.GONE);
            viewLinePhoneNum.setVisibility(View.GONE);
            tvCodeStatus.setText(this.orderViewModel.getStatusText());
        }
        if (orderViewModel != null) {
            dvGoodsPic.setImageURI(orderViewModel.getGoodImageUri());
            tvGoodsName.setText(orderViewModel.getGoodName());
            tvTotalPrice.setNearText(orderViewModel.getOriginPriceText());
            tvRealPrice.setNearText(orderViewModel.getFormattedPrice());
            vSubmit.setPayPrice(orderViewModel.getFormattedPrice());
            tvCouponPrice.setNearText(orderViewModel.getCouponAmountText());
            tvGoodsNum.setText(orderViewModel.getAmountText());
            tvOrderNum.setText(orderViewModel.getOrderNumber());
            tvPhoneNum.setText(orderViewModel.getTelephone());
            tvPayTime.setText(orderViewModel.getPayTime());
            tvContact.setText(orderViewModel.getConsignee());
            tvExchangeCode.setText(orderViewModel.getRedeemCode());
            tvOrderRemark.setText(orderViewModel.getRemark());
            tvContact.setText(orderViewModel.getConsignee());
            tvOrderAddress.setText(orderViewModel.getAddress());
            tvExchangeTime.setText(orderViewModel.getRedeemTime());
        }
        // An unpaid order shows the countdown, coupon picker and pay button and hides paid-only
        // rows; a paid order does the reverse.
        if (!orderViewModel.isPaid()) {
            tvPayTime.setVisibility(View.GONE);
            tvRealPrice.setVisibility(View.GONE);

            llPayLastTime.setVisibility(View.VISIBLE);
            couponView.setVisibility(View.VISIBLE);
            vSubmit.setVisibility(View.VISIBLE);
            couponView.setFragment(this);
            couponView.setOrderType(orderViewModel.getOrderType());
            couponView.setCouponTextChangeListener(this);
            // Starts a coupon lookup with the decoded price given for both price arguments and a
            // zero delay.
            couponView.scheduleCouponQuery(orderViewModel.getDecodedPrice(), orderViewModel.getDecodedPrice(), 0L);
            // Removing first keeps repeated showOrder calls, such as after a refresh, from running
            // two countdowns at once.
            handler.removeCallbacks(countdownTask);
            handler.post(countdownTask);
            timeBuilder = new StringBuilder();
            // handler.post only queues the task, so when showOrder runs on the handler's thread,
            // timeBuilder and this value are set before the first tick.
            remainingSeconds = orderViewModel.countdownSeconds;
            rlCouponPrice.setVisibility(View.GONE);
            rlRealPrice.setVisibility(View.GONE);
            setSubmitIdle(getString(R.string.btn_confirm_pay));
            if (orderViewModel.isOrderTypeThree()) {
                llExchangeInfo.setVisibility(View.GONE);
                rlPayTime.setVisibility(View.GONE);
                viewLinePayTime.setVisibility(View.GONE);
                llContactService.setVisibility(View.GONE);
            }
        } else {
            llPayLastTime.setVisibility(View.GONE);
            vSubmit.setVisibility(View.GONE);
            tvPayTime.setVisibility(View.VISIBLE);
            tvRealPrice.setVisibility(View.VISIBLE);
            couponView.setVisibility(View.GONE);
            rlCouponPrice.setVisibility(View.VISIBLE);
            rlRealPrice.setVisibility(View.VISIBLE);
            // Expired paid orders get the invalid badge and a greyed redeem code and status.
            if (orderViewModel.isExpired()) {
                ivInvalid.setVisibility(View.VISIBLE);
                tvExchangeCode.setTextColor(getResources().getColor(R.color.palette_gray));
                tvCodeStatus.setBackgroundResource(R.drawable.crec_gray_11);
            }
        }
        // Re-evaluated on every show because the model decides whether a coupon can be obtained.
        updateCouponShareVisibility();
    }

    private void showDeliveryShareDialog(boolean fromPush) {
        // Opens the dialog only for push-opened orders; its share buttons come back through
        // onWechatFriendClick and onWechatCommentClick.
        if (fromPush) {
            MobclickAgent.onEvent(getContext(), "order_take_out_fast");
            DialogUtils.getInstance().showDeliveryShareDialog(getContext(), orderViewModel.getDeliveryShareTitle(), orderViewModel.getDeliveryShareDesc(), this);
        }
    }

    private boolean shouldShowCouponShare() {
        // True only with a model that offers a coupon not yet received; for a push-opened order it
        // also needs shared, for example false before the user shares and true after.
        return null != orderViewModel && orderViewModel.isCouponObtainable() &&
                !couponReceived && (!fromPush || (fromPush && shared));
    }

    private void updateCouponShareVisibility() {
        if (shouldShowCouponShare()) {
            viewCouponShare.setVisibility(View.VISIBLE);
        } else {
            viewCouponShare.setVisibility(View.GONE);
        }
    }

    /**
     * Set by the opener before the view is destroyed to receive the paid-order notice.
     */
    public void setOrderListItemChangeListener(OrderListItemChangeListener listener) {
        this.orderListener = listener;
    }


    /**
     * Called from onDestroyView with the current model when the order is paid.
     */
    public interface OrderListItemChangeListener {
        void onOrderChanged(OrderViewModel orderViewModel);
    }
}
