/*
 * Builds signed requests for the payment server and hands the parsed responses back to the app's
 * callbacks. Each request method first checks connectivity. It then fills a parameter map from
 * values stored earlier through setAppInfo, setToken and setOrderToken, signs the map, and queues
 * the request against the base URL saved by setEnvironment or the default. Responses to
 * createOrder and recharge are copied into static fields that the Alipay and WeChat classes read,
 * so one of those calls must succeed before either pay step. setOrderResult also relies on the
 * order id those calls stored.
 */
package com.cyrabex.sdk.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrabex.sdk.config.ShareConfig;
import com.cyrabex.sdk.entity.Order;
import com.cyrabex.sdk.parser.BalanceParser;
import com.cyrabex.sdk.parser.CustomerInfoParser;
import com.cyrabex.sdk.parser.PayOrderParser;
import com.cyrabex.sdk.parser.PaySettingsParser;
import com.cyrabex.sdk.parser.TradeStateParser;
import com.cyrabex.sdk.request.ApiRequest;
import com.cyrabex.sdk.request.RequestManager;
import com.cyrabex.sdk.request.ResponseHandler;
import com.cyrabex.sdk.utils.CommonUtils;
import com.cyrabex.sdk.utils.Logger;
import com.cyrabex.sdk.utils.SharedPreferencesAccess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调用各项支付功能的统一入口
 */
public class QTPayCommon {

	/**
	 * One instance per process; only the application context from first creation is kept.
	 */
	private static QTPayCommon instance;
	/**
	 * Holds the application context, so the singleton keeps no activity alive.
	 */
	private Context context;
	private RequestManager requestQueue;
	private SharedPreferencesAccess preferences;
	/**
	 * Requests take their URL from preferences, not from this field, so a saved environment still
	 * applies after a restart.
	 */
	private QTEnviroment environment;

	private QTPayCommon(Context context) {
		this.context = context.getApplicationContext();
		requestQueue = RequestManager.getInstance();
		// The queue, preferences, toasts and connectivity checks all use the application context.
		requestQueue.init(context.getApplicationContext());

		preferences = SharedPreferencesAccess.getInstance(context
				.getApplicationContext());
	}

	/**
	 * Synchronized so that concurrent first calls create a single instance; the contexts passed in
	 * later calls are ignored.
	 */
	public synchronized static QTPayCommon getInstance(Context context) {// 加锁
		if (instance == null) {
			instance = new QTPayCommon(context);
		}
		return instance;
	}

	/**
	 * When there is no network, this shows a toast and returns false. Every caller then returns
	 * without invoking its callback, so the app gets neither success nor failure.
	 */
	private boolean checkNetwork() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		boolean isNetworkActive = activeNetInfo != null
				&& activeNetInfo.isConnectedOrConnecting();
		if (!isNetworkActive) {
			Toast.makeText(context, "当前网络不可用", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * A stored URL wins; an absent or empty value falls back to WORK's URL.
	 */
	private String getApiUrl() {
		String href = preferences.getString("API_URL", "");
		if (TextUtils.isEmpty(href)) {
			href = QTEnviroment.WORK.getEnvUrl();
		}
		return href;
	}

	/**
	 * The URL is saved, and the coupon lists loaded from the previous environment are dropped
	 * until getSetting runs again.
	 */
	public void setEnvironment(QTEnviroment env) {
		this.environment = env;
		preferences.saveString("API_URL", env.getEnvUrl());
		ShareConfig.couponNames = null;
		ShareConfig.couponCodes = null;
	}

	/**
	 * 创建订单
	 * 
	 * @param order
	 * @param callBack
	 */
	public void createOrder(Order order, final QTCallBack callBack) {
		if (checkNetwork()) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("app_code", CommonValue.appCode);
			// The token is whatever setToken stored last.
			params.put("token", ShareConfig.shopLogo);
			CommonUtils.putFieldsToMap(order, params);
			params.put("caller", CommonValue.caller);
			// The sign is computed from the map as it stands, so it must stay the last put.
			params.put("sign", CommonValue.createSign(params));
			// The same parser is passed to the request twice, so it handles both the parsed result
			// and the error path.
			PayOrderParser parser = new PayOrderParser(new ResponseHandler() {

				@Override
				public void onSuccess(Map<String, Object> map) {
					Map<String, Object> payInfo = new HashMap<String, Object>();
					// Each key is copied only when present. A missing key leaves the static value
					// from an earlier order; for example, a response without prepayid keeps the
					// last WeChat prepay id.
					if (map.containsKey("order_id")) {
						ShareConfig.shopDesc = (String) map
								.get("order_id");
					}

					if (map.containsKey("prepayid")) {
						CommonValue.prepayId = (String) map.get("prepayid");
					}
					if (map.containsKey("pay_type")) {
						payInfo.put("pay_type", map.get("pay_type"));
					}
					if (map.containsKey("package")) {
						CommonValue.packageValue = (String) map.get("package");
					}
					if (map.containsKey("timestamp")) {
						CommonValue.timeStamp = (String) map.get("timestamp");
					}
					if (map.containsKey("sign")) {
						CommonValue.paySign = (String) map.get("sign");
					}
					if (map.containsKey("partnerid")) {
						CommonValue.partnerId = (String) map.get("partnerid");
					}
					// This overwrites the app id that setAppInfo stored, and WeChatQT reads it.
					if (map.containsKey("appid")) {
						CommonValue.wxAppId = (String) map.get("appid");
					}
					if (map.containsKey("noncestr")) {
						CommonValue.nonceStr = (String) map.get("noncestr");
					}
					if (map.containsKey("pay_params")) {
						CommonValue.payParams = (String) map.get("pay_params");
					}
					// The id comes from the static field, so a response without order_id reports
					// the previous order's id.
					payInfo.put("order_id", ShareConfig.shopDesc);
					callBack.onSuccess(payInfo);
				}

				@Override
				public void onFailure(Map<String, String> error) {
					callBack.onFailure(error);
				}
			});
			// The endpoint path is appended to the base URL from getApiUrl.
			ApiRequest request = new ApiRequest(1, params,
					getApiUrl() + "/order/v1/create", parser, parser);
			requestQueue.add(request);
		}
	}

	/**
	 * 设置用户凭证
	 * 
	 * @param token
	 */
	public void setToken(String token) {
		// Stored statically and sent as token by every request.
		ShareConfig.shopLogo = token;
	}

	/**
	 * 获取配置信息
	 * 
	 * @param order_token
	 * @param callBack
	 */
	public void getSetting(String order_token, final QTCallBack callBack) {
		if (checkNetwork()) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("app_code", CommonValue.appCode);
			params.put("order_token", order_token);
			params.put("token", ShareConfig.shopLogo);
			params.put("caller", CommonValue.caller);
			params.put("sign", CommonValue.createSign(params));
			PaySettingsParser parser = new PaySettingsParser(
					new ResponseHandler() {

						@Override
						public void onSuccess(Map<String, Object> map) {
							// The casts are unchecked; a list holding other element types fails
							// only when an element is read.
							if (map.containsKey("payment_list")) {
								ShareConfig.couponCodes = (List<String>) map
										.get("payment_list");
							}
							if (map.containsKey("opration_list")) {
								ShareConfig.couponNames = (List<String>) map
										.get("opration_list");
							}
							// The full response map goes to the caller, not just the two lists.
							callBack.onSuccess(map);
						}

						@Override
						public void onFailure(Map<String, String> error) {
							callBack.onFailure(error);
						}
					});
			ApiRequest request = new ApiRequest(0, params,
					getApiUrl() + "/setting/v1/get", parser, parser);
			requestQueue.add(request);
		}
	}

	/**
	 * 充值
	 * 
	 * @param payType
	 * @param payamt
	 * @param callBack
	 */
	public void recharge(String payType, String payamt,
			final QTCallBack callBack) {
		if (checkNetwork()) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("app_code", CommonValue.appCode);
			params.put("token", ShareConfig.shopLogo);

			// The order token is whatever setOrderToken stored last.
			params.put("order_token", ShareConfig.shopName);

			params.put("pay_type", payType);

			params.put("pay_source", CommonValue.paySource);
			params.put("pay_amt", payamt);

			params.put("caller", CommonValue.caller);
			params.put("sign", CommonValue.createSign(params));
			// The response is handled the same way as in createOrder: fields are stored
			// statically, and only pay_type and order_id are returned.
			PayOrderParser parser = new PayOrderParser(new ResponseHandler() {

				@Override
				public void onSuccess(Map<String, Object> map) {
					Map<String, Object> payInfo = new HashMap<String, Object>();
					if (map.containsKey("order_id")) {
						ShareConfig.shopDesc = (String) map
								.get("order_id");
					}

					if (map.containsKey("prepayid")) {
						CommonValue.prepayId = (String) map.get("prepayid");
					}
					if (map.containsKey("pay_type")) {
						payInfo.put("pay_type", map.get("pay_type"));
					}
					if (map.containsKey("package")) {
						CommonValue.packageValue = (String) map.get("package");
					}
					if (map.containsKey("timestamp")) {
						CommonValue.timeStamp = (String) map.get("timestamp");
					}
					if (map.containsKey("sign")) {
						CommonValue.paySign = (String) map.get("sign");
					}
					if (map.containsKey("partnerid")) {
						CommonValue.partnerId = (String) map.get("partnerid");
					}
					if (map.containsKey("appid")) {
						CommonValue.wxAppId = (String) map.get("appid");
					}
					if (map.containsKey("noncestr")) {
						CommonValue.nonceStr = (String) map.get("noncestr");
					}
					if (map.containsKey("pay_params")) {
						CommonValue.payParams = (String) map.get("pay_params");
					}
					payInfo.put("order_id", ShareConfig.shopDesc);
					callBack.onSuccess(payInfo);
				}

				@Override
				public void onFailure(Map<String, String> error) {
					callBack.onFailure(error);
				}
			});
			ApiRequest request = new ApiRequest(1, params,
					getApiUrl() + "/order/v1/recharge", parser, parser);
			requestQueue.add(request);
		}
	}

	/**
	 * 设置APPCode、key、appID
	 * 
	 * @param appCode
	 * @param key
	 * @param appID
	 */
	public void setAppInfo(String appCode, String key, String appID) {
		// These values are stored statically and read by every request and by WeChatQT.
		CommonValue.appCode = appCode;// app_code
		CommonValue.appKey = key;// key
		CommonValue.wxAppId = appID;// 微信
	}

	/**
	 * 获取消费者账户信息
	 * 
	 * @param amt
	 * @param types
	 * @param callBack
	 */
	public void getCustomerInfo(String amt, int[] types,
			final QTCallBack callBack) {
		if (checkNetwork()) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("app_code", CommonValue.appCode);
			params.put("token", ShareConfig.shopLogo);
			/* Amt */
			if (!TextUtils.isEmpty(amt)) {
				params.put("amt", amt);
			}
			// types must not be null; an empty array omits type. For example, {1, 3} builds "1,3,"
			// and the final comma is trimmed, giving "1,3".
			if (types.length > 0) {
				StringBuilder str = new StringBuilder();
				for (int i : types) {
					str.append(i + ",");
				}
				String t = str.substring(0, str.length() - 1);
				Logger.logDebug("查询用户绑定信息type = " + t);
				params.put("type", t);
			}
			params.put("caller", CommonValue.caller);
			params.put("sign", CommonValue.createSign(params));
			CustomerInfoParser parser = new CustomerInfoParser(
					new ResponseHandler() {

						@Override
						public void onSuccess(Map<String, Object> map) {
							Logger.logDebug("获取消费者账户信息：" + map.toString());
							callBack.onSuccess(map);
						}

						@Override
						public void onFailure(Map<String, String> error) {
							callBack.onFailure(error);
						}
					});
			ApiRequest request = new ApiRequest(0, params,
					getApiUrl() + "/customer/v1/info", parser, parser);
			requestQueue.add(request);
		}
	}

	/**
	 * 设置order_token
	 * 
	 * @param token
	 */
	public void setOrderToken(String token) {
		// Read by recharge as order_token.
		ShareConfig.shopName = token;
	}

	/**
	 * 获取匹配规则
	 * 
	 * @param money
	 * @param callBack
	 */
	public void getMatchRule(String money, final QTCallBack callBack) {
		if (checkNetwork()) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("app_code", CommonValue.appCode);
			params.put("token", ShareConfig.shopLogo);
			params.put("amt", money);
			params.put("caller", CommonValue.caller);
			params.put("sign", CommonValue.createSign(params));
			BalanceParser parser = new BalanceParser(new ResponseHandler() {

				@Override
				public void onSuccess(Map<String, Object> map) {
					// Only award is passed on; without it the callback gets an empty map.
					Map<String, Object> temp = new HashMap<String, Object>();
					if (map.containsKey("award")) {
						temp.put("award", map.get("award"));
					}
					callBack.onSuccess(temp);
				}

				@Override
				public void onFailure(Map<String, String> error) {
					callBack.onFailure(error);
				}
			});
			ApiRequest request = new ApiRequest(0, params, getApiUrl()
					+ "/balance/v1/match_rule", parser, parser);
			requestQueue.add(request);
		}
	}

	/**
	 * 设置订单结果
	 * 
	 * @param money
	 * @param callBack
	 */
	public void setOrderResult(String money, final QTCallBack callBack) {
		if (checkNetwork()) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("app_code", CommonValue.appCode);
			// The order id stored by the last successful createOrder or recharge.
			params.put("order_id", ShareConfig.shopDesc);
			params.put("token", ShareConfig.shopLogo);
			params.put("caller", CommonValue.caller);
			params.put("sign", CommonValue.createSign(params));
			TradeStateParser parser = new TradeStateParser(
					new ResponseHandler() {

						@Override
						public void onSuccess(Map<String, Object> map) {
							// Success requires trade_state to be present and true. Otherwise the
							// failure map carries errmsg, which is null when the response had
							// none.
							if (map.containsKey("trade_state")
									&& (Boolean) map.get("trade_state")) {
								callBack.onSuccess(map);
							} else {
								Map<String, String> temp = new HashMap<String, String>();
								temp.put("errmsg",
										(String) map.get("errmsg"));
								callBack.onFailure(temp);
							}

						}

						@Override
						public void onFailure(Map<String, String> error) {
							callBack.onFailure(error);
						}
					});
			// Like createOrder and recharge, this request uses 1 as its first argument, while the
			// read-only queries use 0.
			ApiRequest request = new ApiRequest(1, params,
					getApiUrl() + "/order/v1/set_result", parser, parser);
			requestQueue.add(request);
		}
	}

}
