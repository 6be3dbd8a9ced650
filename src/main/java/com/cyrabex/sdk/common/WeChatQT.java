package com.cyrabex.sdk.common;

import android.content.Context;

import com.cyrabex.sdk.utils.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatQT {

	private Context context;
	private IWXAPI api;
	private static WeChatQT instance;

	/**
	 * Registers the wxAppId current at construction; since the instance is kept, later changes to
	 * wxAppId are not registered.
	 */
	private WeChatQT(Context activity) {
		this.context = activity.getApplicationContext();
		api = WXAPIFactory.createWXAPI(this.context, CommonValue.wxAppId, true);
		api.registerApp(CommonValue.wxAppId);
	}

	public static WeChatQT getInstance(Context activity) {
		if (null == instance) {
			instance = new WeChatQT(activity);
		}
		return instance;
	}

	/**
	 * Every field comes from the latest createOrder or recharge response, so call this only after
	 * one succeeds.
	 */
	private boolean sendPayRequest() {
		Logger.logInfo("调用PayReq的无参构造方法");
		PayReq req = new PayReq();
		req.appId = CommonValue.wxAppId;
		req.partnerId = CommonValue.partnerId;
		req.prepayId = CommonValue.prepayId;
		req.nonceStr = CommonValue.nonceStr;
		req.timeStamp = CommonValue.timeStamp;
		req.packageValue = CommonValue.packageValue;
		req.sign = CommonValue.paySign;

		// The outcome is logged and returned to checkAndPay.
		boolean sendReq = api.sendReq(req);
		if (sendReq) {
			Logger.logInfo("调取成功");
		} else {
			Logger.logInfo("调失败");
		}
		return sendReq;
	}

	public IWXAPI getApi() {
		if (api != null) {
			return api;
		}
		return null;
	}

	/**
	 * Sends the pay request straight away. When it cannot be sent the payment step has ended at
	 * once; otherwise the cashier asks for the result when WeChat returns to it.
	 */
	public void checkAndPay(final QTPaymentCallBack callback) {
		Logger.logInfo("检测版本支持");
		if (!sendPayRequest()) {
			callback.onPaymentFinished();
		}
	}

}
