/*
 * Bridges the app and the WeChat SDK through the shared NearApplication.wxApi object. When started
 * with the "wx_login" extra from newIntent, onCreate sends a SendAuth login request and finishes.
 * On every creation, and in onNewIntent, the intent is passed to handleIntent, which calls back
 * onReq or onResp. onResp posts auth outcomes on EventBus under "tag_wx_auth_succ" or
 * "tag_wx_auth_fail". Any other response is treated as a share result and sent to every callback
 * in the app's ShareComponent, and each branch then finishes the activity.
 */
package com.cyrabex.near.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.ShareComponent;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.Toaster;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.Map;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class WXEntryActivity extends NearActivity implements
		IWXAPIEventHandler {

	private ShareComponent shareComponent;

	/**
	 * onCreate tests only that the "wx_login" extra exists, never its value.
	 */
	public static Intent newIntent(Context packageContext, String type) {
		Intent i = new Intent();
		i.setClass(packageContext, WXEntryActivity.class);
		i.putExtra("wx_login", type);
		return i;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// finish() in requestLogin does not end onCreate, so the intent still reaches
			// handleIntent below.
			if (getIntent().hasExtra("wx_login")) {
				requestLogin();
			}
		} catch (Exception e) {
			Toast.makeText(this, "系统错误", Toast.LENGTH_SHORT).show();
			finish();
		}

		NearApplication.wxApi.handleIntent(getIntent(), this);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void requestLogin() {
		Timber.i("-----------微信登陆------------" + NearApplication.wxApi);
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "example.near";// 自己定义的field
		NearApplication.wxApi.sendReq(req);
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		NearApplication.wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		// Request type 4 opens home through IntentHelper with 0 and closes this screen; other
		// types are ignored and the activity stays open.
		switch (baseReq.getType()) {
		case 4:
			IntentHelper.getInstance().openHome(this, 0);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		int result = 0;

		// Auth and share responses are told apart only by class: anything that is not a
		// SendAuth.Resp takes the share branch.
		if (resp instanceof SendAuth.Resp) {
			String code;
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// Only ERR_OK reads the code. The failure cases post a fixed text under
				// "tag_wx_auth_fail", so a subscriber learns no error code from the event.
				code = ((SendAuth.Resp) resp).code;
				EventBus.getDefault().post(code, "tag_wx_auth_succ");
				Timber.i("-----------微信登陆成功-------code-----" + code);
				MobclickAgent.onEvent(this, "login_weixi_success");
				finish();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				MobclickAgent.onEvent(this, "login_weixi_cancel");
				Toaster.showShortToast(this, "微信登录授权取消！");
				EventBus.getDefault().post("微信登陆取消", "tag_wx_auth_fail");
				Timber.i("-----------微信登陆取消------------");
				finish();
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				// Only this case passes errStr to analytics as the event label.
				MobclickAgent.onEvent(this, "login_weixi_api_fail", resp.errStr);
				Toaster.showShortToast(this, "登录授权失败，请重试！");
				EventBus.getDefault().post("微信登陆失败", "tag_wx_auth_fail");
				Timber.i("-----------微信登陆失败------------");
				finish();
				break;
			// These three codes show their own toast, then post the fail event and finish.
			case BaseResp.ErrCode.ERR_SENT_FAILED:
				Toaster.showShortToast(this, "发送失败错误!");
				EventBus.getDefault().post("微信登陆失败", "tag_wx_auth_fail");
				finish();
				break;
			case BaseResp.ErrCode.ERR_UNSUPPORT:
				Toaster.showShortToast(this, "不支持错误!");
				EventBus.getDefault().post("微信登陆失败", "tag_wx_auth_fail");
				finish();
				break;
			case BaseResp.ErrCode.ERR_COMM:
				Toaster.showShortToast(this, "一般错误!");
				EventBus.getDefault().post("微信登陆失败", "tag_wx_auth_fail");
				finish();
				break;
			default:
				// Any code not listed above gets the generic retry toast and a failure event.
				Toaster.showShortToast(this, "登录授权失败，请重试！");
				// 发送请求失败 展示登陆界面
				EventBus.getDefault().post("微信登陆失败", "tag_wx_auth_fail");
				finish();
				break;
			}

		} else {
			// OK and cancel reach their share callbacks; denied and every other code report a
			// failure. Each finishes the activity.
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				Timber.i("-----------分享成功------------");
				result = resp.errCode;
				dispatchShareResult(result);
				finish();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				Timber.i("-----------分享取消------------");
				result = resp.errCode;
				MobclickAgent.onEvent(this, "share_cancel", "wx");
				dispatchShareResult(result);
				finish();
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
			default:
				Timber.i("-----------分享失败------------");
				result = resp.errCode;
				MobclickAgent.onEvent(this, "share_fail", "wx");
				dispatchShareResult(result);
				finish();
				break;
			}
		}
	}

	/**
	 * Fetches the ShareComponent from the application on each call and calls one method on every
	 * registered callback; an empty map calls none. ERR_AUTH_DENIED and any unknown code both
	 * reach onShareFailed.
	 */
	private void dispatchShareResult(int result) {
		shareComponent = NearApplication.getInstance().getShareComponent();
		Iterator<Map.Entry<Integer, ShareComponent.ShareResultCallBack>> iter = shareComponent
				.getCallbacks().entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, ShareComponent.ShareResultCallBack> entry = iter.next();
			Timber.i("分享页面------>" + entry.getKey());
			ShareComponent.ShareResultCallBack callBack = entry.getValue();
			switch (result) {
			case BaseResp.ErrCode.ERR_OK:
				callBack.onShareSuccess();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				callBack.onShareCancel();
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
			default:
				callBack.onShareFailed();
				break;
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Timber.i("-----------onDestroy------------");
		// Drops only this activity's reference; the ShareComponent and its callbacks are still
		// held by the application.
		shareComponent = null;
	}

}
