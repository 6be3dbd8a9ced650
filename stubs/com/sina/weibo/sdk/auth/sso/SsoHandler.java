package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Sina Weibo SDK (not served; Weibo and its app are not rebuilt): the sign-in through the Weibo app, which is not installed, so it fails.
 */
public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onWeiboException(new WeiboException("Weibo is not installed"));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
