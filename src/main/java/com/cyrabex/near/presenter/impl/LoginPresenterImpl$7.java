/*
 * Success callback for the WeChat-based login, the last step of the chain: it hides loading, logs
 * a "login" MobclickAgent event, stores the cookie and user id, re-enables login, and then binds
 * the device for push.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.LoginUserReturn;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

class LoginPresenterImpl$7 implements Action1 {
	final LoginPresenterImpl presenter;

	LoginPresenterImpl$7(LoginPresenterImpl presenterimpl) {
		super();
		presenter = presenterimpl;
	}

	@Override
	public void call(Object obj) {
		handleLoginSuccess((LoginUserReturn) obj);
	}

	public void handleLoginSuccess(LoginUserReturn loginuserreturn) {
		presenter.loginView.hideLoading();
		MobclickAgent.onEvent(presenter.loginView
				.getContext(), "login");
		// checkLoginState reads this cookie back, so a later call shows the login loading instead
		// of the agreement.
		NearApplication.getInstance()
				.getAppConfigDataEngine()
				.setCookie(loginuserreturn.cookie);
		NearApplication.getInstance()
				.getAppConfigDataEngine()
				.setUserId(loginuserreturn.user_id);
		presenter.loginView.setLoginEnabled(true);
		//登陆成功之后，初始化push
		presenter.initPush();
	}
}
