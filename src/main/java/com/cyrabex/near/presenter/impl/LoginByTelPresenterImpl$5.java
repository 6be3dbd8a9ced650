/*
 * Success callback for the phone login: it hides the loading state, records a "login" analytics
 * event through MobclickAgent, stores the returned cookie and user id in AppConfigDataEngine, and
 * re-enables login on the view.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.LoginUserReturn;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

class LoginByTelPresenterImpl$5 implements Action1 {
	final LoginByTelPresenterImpl presenter;

	LoginByTelPresenterImpl$5(LoginByTelPresenterImpl pres$) {
		super();
		presenter = pres$;
	}

	@Override
	public void call(Object obj) {
		handleLoginSuccess((LoginUserReturn) obj);
	}

	public void handleLoginSuccess(LoginUserReturn loginuserreturn) {
		presenter.loginByTelView.hideLoading();
		MobclickAgent.onEvent(presenter.loginByTelView.getContext(),
				"login");
		// checkLoginState reads this cookie back through getCookie to decide whether the user is
		// logged in.
		NearApplication.getInstance()
				.getAppConfigDataEngine()
				.setCookie(loginuserreturn.cookie);
		NearApplication.getInstance()
				.getAppConfigDataEngine()
				.setUserId(loginuserreturn.user_id);
		presenter.loginByTelView.setLoginEnabled(true);
	}
}
