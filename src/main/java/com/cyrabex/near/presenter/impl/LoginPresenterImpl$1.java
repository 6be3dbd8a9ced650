/*
 * Success callback for the app-config request on the login screen: it writes the banners and the
 * delivery, pay, scan and coupon settings into the shared AppConfigDataEngine, sets the can-ignore
 * and force-update flags from the update control, and finally calls the view's applyConfig.
 * loginView is used without a null check, so it must be attached when the response arrives.
 */
package com.cyrabex.near.presenter.impl;

import com.google.gson.Gson;
import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.AppConfig;
import com.cyrabex.near.utils.ApkUtil;

import rx.functions.Action1;

class LoginPresenterImpl$1 implements Action1 {
	final LoginPresenterImpl presenter;

	LoginPresenterImpl$1(LoginPresenterImpl presenterimpl) {
		super();
		presenter = presenterimpl;
	}

	@Override
	public void call(Object obj) {
		applyAppConfig((AppConfig) obj);
	}

	public void applyAppConfig(AppConfig appconfig) {
		AppConfigDataEngine dataengine = NearApplication.getInstance()
				.getAppConfigDataEngine();
		// A null or empty banner list stores an empty string; otherwise the list is stored as Gson
		// JSON.
		if (appconfig.takeout_list_banner != null
				&& appconfig.takeout_list_banner.size() > 0)
			dataengine.setTakeoutListBanner(new Gson()
					.toJson(appconfig.takeout_list_banner));
		else
			dataengine.setTakeoutListBanner("");
		// Only null is checked, so any non-null value is serialized without a size check.
		if (appconfig.companycard_banner != null)
			dataengine.setCompanyCardBanner((new Gson())
					.toJson(appconfig.companycard_banner));
		else
			dataengine.setCompanyCardBanner("");
		dataengine.setTakeoutOrderDeliverTime(appconfig.waimai_deliver_time);
		dataengine.setOrderPayTime(appconfig.temai_pay_count_down);
		dataengine.setPayMaxMoney(appconfig.pay_max_money);
		dataengine.setScanIconShow(appconfig.scan_icon_show);
		dataengine.setCouponChoseShow(appconfig.coupon_show);
        // When update control is absent, the can-ignore and force-update flags are left as they
        // were.
        if(appconfig.android_auto_update_control != null) {
            int limit = appconfig.android_auto_update_control.lowest_version_code;
            // 0 means the update cannot be ignored; any other value, such as 1, means it can.
            if(appconfig.android_auto_update_control.is_can_ignore == 0) {
                NearApplication.getInstance().getAppConfigDataEngine().setCanIgnore(false);
            } else {
                NearApplication.getInstance().getAppConfigDataEngine().setCanIgnore(true);
            }
            // An equal value does not force. For example, limit 31 against 30 from ApkUtil.getVersionCode
            // forces the update, and 31 against 31 does not.
            if(limit > ApkUtil.getVersionCode(presenter.loginView.getContext())) {
                NearApplication.getInstance().getAppConfigDataEngine().setForceUpdate(true);
            } else {
                NearApplication.getInstance().getAppConfigDataEngine().setForceUpdate(false);
            }
        }
        presenter.loginView.applyConfig(appconfig);
	}
}
