/*
 * Success callback for the WeChat token request: it forwards the token's access_token and openid
 * to fetchWxUserInfo, the next step of the login chain.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.data.service.json.WxAccessToken;

import rx.functions.Action1;

class LoginPresenterImpl$3 implements Action1 {
	final LoginPresenterImpl presenter;

	LoginPresenterImpl$3(LoginPresenterImpl presenterimpl) {
		super();
		presenter = presenterimpl;
	}

	@Override
	public void call(Object obj) {
		handleAccessToken((WxAccessToken) obj);
	}

	public void handleAccessToken(WxAccessToken wxaccesstoken) {
		presenter.fetchWxUserInfo(wxaccesstoken.access_token,
				wxaccesstoken.openid);
	}
}
