/*
 * Shares a text-plus-image post to Sina Weibo, and authorizes first when no saved token exists. On
 * a fresh start, onCreate builds a request from the ShareDataModel in the "share_data" extra. It
 * then sends the request with the stored token, or runs SSO authorization whose success callback
 * sends the same request. The Weibo client's result arrives through onNewIntent, or through the
 * saved-state branch after recreation. onResponse turns that result into a toast and analytics
 * events, then finishes.
 */
package com.cyrabex.near.view.share;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.utils.Toaster;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.umeng.analytics.MobclickAgent;

import timber.log.Timber;

public class SinaWeiboAuthActivity extends NearActivity implements IWeiboHandler.Response {
    /**
     * Built once in onCreate and used by both the direct send and the post-authorization send; it
     * stays null when the activity is recreated from saved state.
     */
    private SendMultiMessageToWeiboRequest shareRequest;
    /**
     * Set only when SSO authorization starts; onActivityResult forwards results to it only when it
     * is non-null.
     */
    private SsoHandler ssoHandler;
    private Oauth2AccessToken accessToken = null;
    /**
     * Created only when the app config reports a non-arm64 CPU; otherwise it stays null.
     */
    private IWeiboShareAPI shareApi = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("------onCreate------");
        // 初始化微博的分享SDK
        if (!NearApplication.getInstance().getAppConfigDataEngine().isArm64Cpu()) {
            shareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
            shareApi.registerApp();
        }

        // The recreated branch builds no request, so shareRequest stays null here and only the
        // incoming intent is handed to the SDK.
        if (savedInstanceState != null) {
            // 从SDK回调分享结果
            shareApi.handleWeiboResponse(getIntent(), this);
        } else {
            ShareDataModel weiBoPublic = (ShareDataModel) getIntent().getSerializableExtra("share_data");
            // After this removal, a later read of the same intent finds no share data.
            getIntent().removeExtra("share_data");

            // With nothing to share, the activity closes without touching the SDK.
            if (weiBoPublic == null) {
                finish();
                return;
            } else {
                WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
                TextObject textObject = new TextObject();
                String shareTitle = weiBoPublic.getShareTitle();
                String shareLink = weiBoPublic.getClickLink();
                // Both values are required because the post text is their plain concatenation with
                // no separator; for example, title "Sale " and link "abc" give "Sale abc".
                if (shareTitle == null || shareLink == null) {
                    finish();
                    return;
                }
                textObject.text = shareTitle + shareLink;
                ImageObject imageObject = new ImageObject();
                imageObject.imageData = weiBoPublic.getImageData();
                weiboMultiMessage.textObject = textObject;
                weiboMultiMessage.imageObject = imageObject;

                shareRequest = new SendMultiMessageToWeiboRequest();
                // The transaction id is the current epoch time in milliseconds, written as decimal
                // text.
                shareRequest.transaction = String.valueOf(System.currentTimeMillis());
                shareRequest.multiMessage = weiboMultiMessage;
                // 从上次分享保存的授权信息获取token
                accessToken = AccessTokenKeeper.getAccessToken(this);
                Timber.i("weibo token------>loaded");

                // The same AuthInfo, holding the app key, the redirect address and the requested
                // scope list, is passed to both paths so that authorization and sending use
                // identical settings.
                AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://api.shareapp.example/weibo/call_back", "email,direct_messages_read,direct_messages_write," + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog," + "invitation_write");
                String token = accessToken.getToken();
                // A null or empty token counts as absent and leads to SSO authorization; any other
                // stored token is used directly.
                if (token != null && !"".equals(token)) {
                    shareWithToken(authInfo, token);
                } else {
                    startSsoAuth(authInfo);
                }

            }
        }
    }

    /**
     * Runs SSO authorization. On success the parsed token is stored and the pending request is
     * sent with it; cancel or an SDK error closes the activity without sharing.
     */
    private void startSsoAuth(final AuthInfo authInfo) {
        ssoHandler = new SsoHandler(this, authInfo);
        ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
                // Saving the token before sending lets the next share skip authorization.
                AccessTokenKeeper.saveAccessToken(getApplicationContext(), token);
                Timber.i("onAuthorizeComplete token received");
                shareWithToken(authInfo, token.getToken());
            }

            @Override
            public void onCancel() {
                Timber.i("------onCancel0------");
                finish();
            }

            @Override
            public void onWeiboException(WeiboException e) {
                finish();
            }
        });
    }


    /**
     * Sends the prepared request with the given token. The listener handles authorization results
     * from the send: a new token is saved for later shares, and cancel or error finishes. Success
     * does not finish here, because the share outcome comes later through onResponse.
     */
    private void shareWithToken(final AuthInfo authInfo, String token) {
        shareApi.sendRequest(this, shareRequest, authInfo, token, new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
                AccessTokenKeeper.saveAccessToken(getApplicationContext(), token);
                Timber.i("onAuthorizeComplete token2 received");
            }

            @Override
            public void onCancel() {
                Timber.i("------onCancel------");
                finish();
            }

            @Override
            public void onWeiboException(WeiboException e) {
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 765 shows a toast saying the post was saved to the Weibo drafts, then
        // finishes. The SSO handler, when one exists, still receives the same result afterwards.
        if (requestCode == 765) {
            Toaster.showShortToast(getApplicationContext(), "已保存到草稿箱，可进入微博客户端查看！");
            finish();
        }
        // SSO 授权回调 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Maps the SDK error code to user feedback: 0 shows a success toast, 1 logs a cancel event and
     * shows a cancel toast, and 2 logs a failure event and shows a failure toast. Any other code
     * shows nothing. The activity finishes in every case.
     */
    @Override
    public void onResponse(BaseResponse baseResponse) {
        Timber.i("------onResponse------");
        switch (baseResponse.errCode) {
            case 0:
                Toaster.showShortToast(this, "分享成功");
                break;
            case 1:
                MobclickAgent.onEvent(this, "sharepop_sinaweibo_" + " cancel");
                Toaster.showShortToast(this, "取消分享");
                break;
            case 2:
                MobclickAgent.onEvent(this, "sharepop_sinaweibo_fail");
                Toaster.showShortToast(this, "分享失败");
                break;
        }
        finish();
    }

    /**
     * Receives the Weibo client's share result when the client returns to this existing activity;
     * the SDK parses the intent and calls onResponse.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.i("------onNewIntent------");
        shareApi.handleWeiboResponse(intent, this);
    }
}
