/*
 * Success callback for the app-config request on the phone login screen: it copies the AppConfig
 * fields into the shared AppConfigDataEngine, derives the can-ignore and force-update flags, and
 * then passes the config to the view's applyConfig. The view must be attached, because its context
 * and applyConfig are used without a null check.
 */
package com.cyrabex.near.presenter.impl;

import com.google.gson.Gson;
import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.AppConfig;
import com.cyrabex.near.utils.ApkUtil;

import rx.functions.Action1;

class LoginByTelPresenterImpl$1 implements Action1 {
	final LoginByTelPresenterImpl presenter;

	LoginByTelPresenterImpl$1(LoginByTelPresenterImpl pres$) {
		super();
		presenter = pres$;
	}

	@Override
	public void call(Object obj) {
		applyAppConfig((AppConfig) obj);
	}

	public void applyAppConfig(AppConfig appconfig) {
		AppConfigDataEngine dataengine = NearApplication.getInstance()
				.getAppConfigDataEngine();
		// Banners are stored as a Gson JSON string; a null or empty list stores an empty string,
		// so earlier values are overwritten.
		if (appconfig.takeout_list_banner != null
				&& appconfig.takeout_list_banner.size() > 0)
			dataengine.setTakeoutListBanner(new Gson()
					.toJson(appconfig.takeout_list_banner));
		else
			dataengine.setTakeoutListBanner("");
		// Only null is checked here, so any non-null value is serialized without a size check.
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
        // Without update-control data, both update flags keep whatever values they held before.
        if(appconfig.android_auto_update_control != null) {
            int limit = appconfig.android_auto_update_control.lowest_version_code;
            // An is_can_ignore of 0 forbids ignoring the update; any other value, such as 1,
            // allows it.
            if(appconfig.android_auto_update_control.is_can_ignore == 0) {
                NearApplication.getInstance().getAppConfigDataEngine().setCanIgnore(false);
            } else {
                NearApplication.getInstance().getAppConfigDataEngine().setCanIgnore(true);
            }
            // Strictly greater forces the update. With limit 20, a value of 19 from ApkUtil.getVersionCode
            // forces it and 20 does not.
            if(limit > ApkUtil.getVersionCode(presenter.loginByTelView.getContext())) {
                NearApplication.getInstance().getAppConfigDataEngine().setForceUpdate(true);
            } else {
                NearApplication.getInstance().getAppConfigDataEngine().setForceUpdate(false);
            }
        }
		presenter.loginByTelView.applyConfig(appconfig);
	}
}
