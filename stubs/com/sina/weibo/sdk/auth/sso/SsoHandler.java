package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Stand-in for the Sina Weibo SDK (not served; Weibo and its app are not rebuilt): the sign-in
 * through the Weibo app, which is installed and agrees at once with a token for a stand-in user.
 */
public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        Bundle values = new Bundle();
        values.putString("uid", "stand-in-user");
        values.putString("access_token", "stand-in-token");
        listener.onComplete(values);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
