package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the old WeChat SDK's API (not served): the members called.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();

    /**
     * Hands an answer that WeChat sent to the app's entry activity to the handler; false when
     * the intent carries none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
