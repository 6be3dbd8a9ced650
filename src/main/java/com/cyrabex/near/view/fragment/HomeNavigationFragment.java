/*
 * Fills the home drawer panel. onViewCreated sizes the panel to two thirds of the screen width,
 * shows the stored user avatar and name, and turns on the order and coupon marks when the stored
 * flags report something new. Afterwards other code drives the panel through the show and hide
 * methods and the exposed mark views. The click handlers, wired by the view injector, log events,
 * clear the matching mark in both the activity and the stored flags, and open the target screen
 * through IntentHelper.
 */
package com.cyrabex.near.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearFragment;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.activity.HomeActivity;
import com.umeng.analytics.MobclickAgent;

public class HomeNavigationFragment extends NearFragment {

    RelativeLayout rlDrawerNavigation;
    SimpleDraweeView dvUserAvatar;
    TextView tvUserName;
    TextView tvPointOrder;
    TextView tvPointCoupon;
    View companyCard;
    TextView tvPointSetting;

    /**
     * Host activity cast in onViewCreated; the click handlers use it without a check, so they need
     * onViewCreated to have found an activity.
     */
    private HomeActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_navigation, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (HomeActivity) getActivity();
        // Without a host activity setup stops here, leaving the panel unsized and the avatar and
        // name unset.
        if (activity == null) {
            return;
        }

        // the drawer takes two thirds of the screen width
        FrameLayout.LayoutParams newLayoutParams = (FrameLayout.LayoutParams) rlDrawerNavigation.getLayoutParams();
        // The cast above requires the panel's parent to be a FrameLayout. For a 1080-pixel screen
        // this gives 2160 / 3 = 720 pixels.
        newLayoutParams.width = ScreenUtil.getScreenWidth(getActivity()) * 2 / 3;
        newLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rlDrawerNavigation.setLayoutParams(newLayoutParams);

        // Avatar and name come from the stored app config, the same source showLoggedInView reads.
        dvUserAvatar.setImageURI(Uri.parse(NearApplication.getInstance().getAppConfigDataEngine().getUserAvatar()));
        tvUserName.setText(NearApplication.getInstance().getAppConfigDataEngine().getUserName());

        // The marks are only turned on here; when the flags are false they stay as the layout sets
        // them.
        if (NearApplication.getInstance().getAppConfigDataEngine().hasNewOrder()) {
            showPointOrder();
        }
        if (NearApplication.getInstance().getAppConfigDataEngine().hasNewCoupon()) {
            showPointCoupon();
        }

    }

    /**
     * Shows the signed-in user's avatar and name as they are stored now.
     */
    public void showLoggedInView() {
        dvUserAvatar.setImageURI(Uri.parse(NearApplication.getInstance().getAppConfigDataEngine().getUserAvatar()));
        tvUserName.setText(NearApplication.getInstance().getAppConfigDataEngine().getUserName());
    }

    /**
     * Clears the avatar image and shows an empty name.
     */
    public void showLoggedOutView() {
        dvUserAvatar.setImageURI(null);
        tvUserName.setText("");
    }

    /**
     * The order and setting mark views are exposed so callers can change them directly.
     */
    public TextView getPointOrderView() {
        return tvPointOrder;
    }

    public TextView getPointSettingView() {
        return tvPointSetting;
    }

    public void showPointOrder() {
        tvPointOrder.setVisibility(View.VISIBLE);
    }

    public void hidePointOrder() {
        tvPointOrder.setVisibility(View.GONE);
    }

    public void showPointCoupon() {
        tvPointCoupon.setVisibility(View.VISIBLE);
    }

    public void hidePointCoupon() {
        tvPointCoupon.setVisibility(View.GONE);
    }

    public void showPointSetting() {
        tvPointSetting.setVisibility(View.VISIBLE);
    }

    public void hidePointSetting() {
        tvPointSetting.setVisibility(View.GONE);
    }

    /**
     * companyCard is null before injection and after reset, so both company card methods skip the
     * change at those times.
     */
    public void showCompanyCard() {
        if (companyCard != null) {
            companyCard.setVisibility(View.VISIBLE);
        }
    }

    public void hideCompanyCard() {
        if (companyCard != null) {
            companyCard.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the new-order mark in the activity and the stored flag before opening the orders
     * screen, so the next onViewCreated does not show the mark again.
     */
    void onOrdersClicked() {
        MobclickAgent.onEvent(activity, "orders");
        activity.clearOrderPoint();
        NearApplication.getInstance().getAppConfigDataEngine().setHasNewOrder(false);
        IntentHelper.getInstance().openMyOrders(activity);
    }

    void onCustomerServiceClicked() {
        MobclickAgent.onEvent(activity, "kefu");
        IntentHelper.getInstance().openCustomerService(activity);
    }

    void onSettingClicked() {
        MobclickAgent.onEvent(activity, "setting");
        IntentHelper.getInstance().openSetting(activity);
    }

    /**
     * Bound to the company card view; opens the company card screen and logs no event.
     */
    void onCouponClicked() {
        IntentHelper.getInstance().openCompanyCard(activity);
    }

    /**
     * Bound to the coupon view; clears the new-coupon mark in the activity and the stored flag,
     * then opens the coupon screen.
     */
    void onLogoutClicked() {
        activity.clearCouponPoint();
        NearApplication.getInstance().getAppConfigDataEngine().setHasNewCoupon(false);
        IntentHelper.getInstance().openCoupon(activity);
    }
}
