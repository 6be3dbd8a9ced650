package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Stand-in for the Sina Weibo SDK (not served; Weibo and its app are not rebuilt). The Weibo it
 * stands for is installed and agrees at once: a share comes back to the sharing activity as a new
 * intent, whose answer (done) handleWeiboResponse hands to the activity.
 */
public class WeiboShareSDK {
    private static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResponse answer = new BaseResponse();
                answer.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                response.onResponse(answer);
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo, String token, WeiboAuthListener listener) {
                activity.startActivity(new Intent(activity, activity.getClass()).putExtra(EXTRA_ERR_CODE, 0));
                return true;
            }
        };
    }
}
