/*
 * Binds the home navigation drawer's views to the fragment's fields and attaches five click
 * listeners. The company card view is stored in a field and also gets a listener. The my-orders,
 * customer-service, setting and coupon views get only listeners. Each listener calls one handler
 * on the fragment, and reset nulls the seven stored fields while leaving the listeners in place.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;

public class HomeNavigationFragment$$ViewInjector<T extends HomeNavigationFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.rlDrawerNavigation = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.home_rl_drawer_navigation, "field 'rlDrawerNavigation'"), R.id.home_rl_drawer_navigation, "field 'rlDrawerNavigation'"));
    target.dvUserAvatar = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.dv_user_avatar, "field 'dvUserAvatar'"), R.id.dv_user_avatar, "field 'dvUserAvatar'"));
    target.tvUserName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'"));
    target.tvPointOrder = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_point_order, "field 'tvPointOrder'"), R.id.tv_point_order, "field 'tvPointOrder'"));
    target.tvPointCoupon = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_point_coupon, "field 'tvPointCoupon'"), R.id.tv_point_coupon, "field 'tvPointCoupon'"));
    // The company card view is kept as a plain View, with no castView step. Its listener calls the
    // fragment's onCouponClicked, which opens the company card screen.
    View view = (View)finder.findRequiredView(source, R.id.ll_company_card, "field 'companyCard' and method 'clickCompanyCard'");
    target.companyCard = view;
    // Listener classes map to handlers by number: 1 to onCouponClicked, 2 to onOrdersClicked, 3 to
    // onCustomerServiceClicked and 4 to onSettingClicked. Number 5, set on the coupon view, calls
    // onLogoutClicked, which opens the coupon screen.
    view.setOnClickListener(new HomeNavigationFragment$$ViewInjector$1(this, target));
    target.tvPointSetting = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_point_setting, "field 'tvPointSetting'"), R.id.tv_point_setting, "field 'tvPointSetting'"));
    ((View)finder.findRequiredView(source, R.id.ll_my_orders, "method 'clickMyOrders'")).setOnClickListener(new HomeNavigationFragment$$ViewInjector$2(this, target));
    ((View)finder.findRequiredView(source, R.id.ll_customer_service, "method 'clickCustomerService'")).setOnClickListener(new HomeNavigationFragment$$ViewInjector$3(this, target));
    ((View)finder.findRequiredView(source, R.id.ll_setting, "method 'clickSetting'")).setOnClickListener(new HomeNavigationFragment$$ViewInjector$4(this, target));
    ((View)finder.findRequiredView(source, R.id.ll_coupon, "method 'clickCoupon'")).setOnClickListener(new HomeNavigationFragment$$ViewInjector$5(this, target));
  }

  @Override
  public void reset(T target)
  {
    target.rlDrawerNavigation = null;
    target.dvUserAvatar = null;
    target.tvUserName = null;
    target.tvPointOrder = null;
    target.tvPointCoupon = null;
    target.companyCard = null;
    target.tvPointSetting = null;
  }
}
