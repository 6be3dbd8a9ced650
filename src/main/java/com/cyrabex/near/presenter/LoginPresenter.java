package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;

/**
 * The WeChat login: the app config and splash, the stored session, the WeChat authorisation and
 * the token exchange that logs the user in.
 */
public interface LoginPresenter extends NearPresenter {
    void loadAppConfig();

    void checkLoginState();

    void openWxLogin();

    void requestWxToken(String appId, String secret, String code, String grantType);
}
