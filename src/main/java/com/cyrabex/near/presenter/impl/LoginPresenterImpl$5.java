/*
 * Success callback for the WeChat user-info request: it starts the backend login with
 * loginWithWxUser, then saves the nickname and avatar URL in AppConfigDataEngine.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.WxUserInfo;

import rx.functions.Action1;

class LoginPresenterImpl$5 implements Action1 {
	final LoginPresenterImpl presenter;

	LoginPresenterImpl$5(LoginPresenterImpl presenterimpl) {
		super();
		presenter = presenterimpl;
	}

	@Override
	public void call(Object obj) {
		handleWxUserInfo((WxUserInfo) obj);
	}

	public void handleWxUserInfo(WxUserInfo wxuserinfo) {
		presenter.loginWithWxUser(wxuserinfo);
		// Written here rather than after the login succeeds, so these values stay stored even if
		// that login fails.
		NearApplication.getInstance().getAppConfigDataEngine()
				.setUserName(wxuserinfo.nickname);
		NearApplication.getInstance().getAppConfigDataEngine()
				.setUserAvatar(wxuserinfo.headimgurl);
	}
}
