/*
 * A panel shown after payment that lets the user share the order to a WeChat friend or to WeChat
 * moments and, when the order carries a coupon, asks for that coupon once a share succeeds.
 * bindData supplies the view model and hosting fragment and registers the view for share outcomes.
 * A tap builds a ShareDataModel and hands it to CommonShareUtil. The share component then calls
 * onShareSuccess, onShareFailed or onShareCancel. On success with a coupon, a coupon presenter is
 * created and reports back through showCoupons. Toasts and loading states are forwarded to the
 * fragment, and release undoes the registration and stops the presenter.
 */
package com.cyrabex.near.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.ShareComponent;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.Coupon;
import com.cyrabex.near.presenter.impl.ObtainCouponsPresenterImpl;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.view.fragment.BaseFragment;
import com.cyrabex.near.view.share.CommonShareUtil;
import com.cyrabex.near.view.share.ShareDataModel;
import com.cyrabex.near.view.view.ObtainCouponView;
import com.cyrabex.near.view.viewmodel.PaySuccessViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * One object serves as both the share-result callback and the coupon view, so share outcomes and
 * coupon results land in the same state.
 */
public class PaySuccessShareView extends FrameLayout implements ShareComponent.ShareResultCallBack, ObtainCouponView{

    @InjectView(R.id.share_rela_main)
    View shareView;
    @InjectView(R.id.share_tv_text)
    TextView tvShareText;
    @InjectView(R.id.share_iv_bear)
    ImageView ivBear;
    @InjectView(R.id.share_iv_wx)
    ImageView ivWxShare;
    @InjectView(R.id.share_iv_moment)
    ImageView ivMomentShare;

    /**
     * Copied from the view model at bind time and sent with every coupon request.
     */
    private String orderId;

    private BaseFragment fragment;

    /**
     * Stays null until the first coupon request; once a request is pending, share() refuses new
     * shares.
     */
    private ObtainCouponsPresenterImpl couponsPresenter;
    private PaySuccessViewModel viewModel;

    /**
     * Set only when a friend share starts, never for moments. Every share outcome and every coupon
     * result clears it, and resumeCouponFlow reads it.
     */
    private boolean shareInProgress=false;


    public PaySuccessShareView(Context context) {
        super(context);
        initView(context);
    }

    public PaySuccessShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaySuccessShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PaySuccessShareView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // With this view as the inflate root, the layout is attached as a child and the root is
        // returned, so the views are bound from this view itself.
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.view_paysuccess_share,this));
    }


    public void playAnimations() {
        // The panel slides up from one parent height below (fromY 1 to 0) over 1000 ms.
        TranslateAnimation collapseAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        collapseAnimation.setDuration(1000);
        shareView.startAnimation(collapseAnimation);

        // Each icon scales from 0 to full size about its centre over 500 ms. With offsets of 1000
        // and 1500 ms, the friend icon grows during 1000–1500 ms and the moments icon during
        // 1500–2000 ms, one after the other once the slide ends.
        ScaleAnimation upperAnimationWx = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        upperAnimationWx.setDuration(500);
        upperAnimationWx.setStartOffset(1000);
        ivWxShare.startAnimation(upperAnimationWx);

        ScaleAnimation upperAnimationMoments = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        upperAnimationMoments.setDuration(500);
        upperAnimationMoments.setStartOffset(1500);
        ivMomentShare.startAnimation(upperAnimationMoments);

    }

    /**
     * Must be called before any click, because clicks read viewModel without a null check. The
     * orderId taken here is the one sent with the coupon request. Registers with the app-wide share
     * component, so share results reach this view only once it is bound; the component holds this
     * view until release() unregisters it.
     */
    public void bindData(BaseFragment fragment, PaySuccessViewModel viewModel){
        this.fragment = fragment;
        this.viewModel = viewModel;
        NearApplication.getInstance().getShareComponent().register(this);
        orderId = viewModel.getOrderId();
        tvShareText.setText(viewModel.getShareNotice());
        // Orders with a coupon get the img_hb_bear picture, and the rest get img_bear.
        if (viewModel.hasCoupon()){
            ivBear.setImageResource(R.drawable.img_hb_bear);
        }else {
            ivBear.setImageResource(R.drawable.img_bear);
        }
    }


    /**
     * The share component may be null here; this is checked. The presenter is stopped only if a
     * coupon request was ever made.
     */
    public void release(){
        ShareComponent shareComponent = NearApplication.getInstance().getShareComponent();
        if (shareComponent!=null) shareComponent.unregister(this);
        if (couponsPresenter!=null){
            couponsPresenter.stop();
        }

    }

    /**
     * Requests the coupon when a friend share was started but no share outcome or coupon result
     * has cleared the flag yet. Moments shares never set the flag, so they are never resumed here.
     */
    public void resumeCouponFlow(){
        if (shareInProgress && viewModel.hasCoupon()){
            requestCoupons();
        }
    }

    /**
     * The share starts before the analytics event. The event is sent even when share() returns
     * early, and only order types three, five and six log one.
     */
    @OnClick(R.id.share_iv_wx)
    void clickShareWx(){
        share(CommonShareUtil.ShareType.WxFriend);
        if (viewModel.isOrderTypeThree()) {
            MobclickAgent.onEvent(getContext(),"sale_success_share_wcfriend");
        }else if (viewModel.isOrderTypeFive()) {
            MobclickAgent.onEvent(getContext(),"pay_success_share_wcfriend");
        }else if (viewModel.isOrderTypeSix()) {
            MobclickAgent.onEvent(getContext(),"takeout_success_share_wcfriend");
        }
    }

    @OnClick(R.id.share_iv_moment)
    void clickShareMoment(){
        share(CommonShareUtil.ShareType.WxMoments);
        if (viewModel.isOrderTypeThree()) {
            MobclickAgent.onEvent(getContext(),"sale_success_share_wcmoments");
        }else if (viewModel.isOrderTypeFive()) {
            MobclickAgent.onEvent(getContext(),"pay_success_share_wcmoments");
        }else if (viewModel.isOrderTypeSix()) {
            MobclickAgent.onEvent(getContext(),"takeout_success_share_wcmoments");
        }
    }


    /**
     *  发红包-分享
     */
    public void share(CommonShareUtil.ShareType type) {
        // While a coupon request is pending, a wait toast is shown and no new share starts.
        if (couponsPresenter!=null && couponsPresenter.isCouponRequested()){
            showToast(getContext().getString(R.string.coupon_toast_waite_for_coupon_result));return;
        }

        ShareDataModel contentModel = new ShareDataModel();
        contentModel.setShareTitle(viewModel.getShareTitle());
        contentModel.setShareString(viewModel.getShareDesc());
        contentModel.setClickLink(viewModel.getShareClickUrl());
        // The image URL is passed through ImageUtils with the "_avatar" argument before it goes
        // into the share content.
        contentModel.setImageUrl(ImageUtils.getInstance().getImageUrl(viewModel.getShareImageUrl(), "_avatar"));

        CommonShareUtil commonShareUtil = CommonShareUtil.initInstance(getContext(), contentModel);
        switch (type) {
            case WxFriend:  // 微信朋友
                commonShareUtil.shareToWxFriend();
                // Only the friend branch marks a share in progress, so only friend shares can be
                // resumed by resumeCouponFlow.
                shareInProgress=true;
                break;
            case WxMoments: // 微信朋友圈
                commonShareUtil.shareToWxMoments();
                break;
        }
    }



    /**
     * Nothing happens here: the panel stays visible and shareInProgress keeps its value.
     */
    @Override
    public void showNoCoupon() {
    }

    @Override
    public void showCoupons(List<Coupon> coupon) {
        // A null or empty list falls to the no-coupon toast. Otherwise the success dialog shows
        // the amount of only the first coupon, and only when that amount is non-empty.
        if (coupon != null && coupon.size() != 0) {
            DialogObtainCouponSuccess couponSuccess = new DialogObtainCouponSuccess(getContext(), R.style.publish_dialog);
            couponSuccess.show();
            // Posts true under the "new_coupon" tag on the default EventBus and sets the app-wide
            // new-coupon flag, so other parts of the app can learn of the coupon.
            EventBus.getDefault().post(Boolean.valueOf(true),"new_coupon");
            NearApplication.getInstance().getAppConfigDataEngine().setHasNewCoupon(true);

            if (!TextUtils.isEmpty(coupon.get(0).amt)) {
                couponSuccess.setCouponPrice(coupon.get(0).amt);
            }

            if (viewModel.isOrderTypeThree()) {
                MobclickAgent.onEvent(getContext(),"sale_share_coupon");
            }else if (viewModel.isOrderTypeFive()) {
                MobclickAgent.onEvent(getContext(),"pay_share_coupon");
            }else if (viewModel.isOrderTypeSix()) {
                MobclickAgent.onEvent(getContext(),"takeout_share_coupon");
            }


        } else {
            showToast(getContext().getString(R.string.coupon_toast_no_coupon));
        }
        // The panel hides itself whether or not a coupon arrived.
        setVisibility(GONE);
        shareInProgress=false;
    }

    @Override
    public void onShareSuccess() {
        // The flag is cleared right away, before any coupon result arrives.
        if (viewModel.hasCoupon()){
            requestCoupons();
        }else {
            showToast(getContext().getString(R.string.public_toast_share_success));
        }
        shareInProgress = false;
    }

    private void requestCoupons(){
        // Each call builds a fresh presenter from a new Dagger component and replaces the stored
        // one.
        couponsPresenter = DaggerPresenterComponent.newBuilder().build()
                .obtainCouponsPresenterImpl();
        couponsPresenter.start();
        // The view is attached before obtainCoupon, so the presenter has somewhere to deliver its
        // result.
        couponsPresenter.setView(this);
        couponsPresenter.obtainCoupon(orderId);
    }

    @Override
    public void onShareFailed() {
        showToast(getContext().getString(R.string.public_toast_share_fail));
        shareInProgress = false;
    }

    @Override
    public void onShareCancel() {
        showToast(getContext().getString(R.string.public_toast_share_cancel));
        shareInProgress = false;
    }

    /**
     * Each view callback is forwarded to the hosting fragment and does nothing until bindData has
     * supplied one.
     */
    @Override
    public void showToast(String content) {
        if (fragment!=null) fragment.showToast(content);
    }

    @Override
    public void showLoading() {
        if (fragment!=null) fragment.showLoading();
    }

    @Override
    public void showMessage(String message, boolean isCancel) {
        if (fragment!=null) fragment.showMessage(message,isCancel);
    }

    @Override
    public void hideLoading() {
        if (fragment!=null) fragment.hideLoading();
    }

}
