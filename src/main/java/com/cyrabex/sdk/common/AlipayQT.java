/*
 * Runs an Alipay payment on a background thread using the pay parameters stored by an earlier
 * order or recharge call. The raw result string is posted to a static handler. The handler parses
 * the result, tells the caller's payment callback that the step has ended, and logs the status
 * code. One shared instance holds the activity and the callback that both pay() and the handler
 * use, so getInstance must be called before pay.
 */
package com.cyrabex.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cyrabex.sdk.pay.alipay.PayResult;
import com.cyrabex.sdk.utils.Logger;

public class AlipayQT {

    /**
     * Created once per class; it reaches the callback through the shared instance, so it notifies
     * whichever callback pay() stored last.
     */
    static Handler handler = new Handler() {

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //处理支付宝支付结果
                    String orderInfo = (String) msg.obj;
                    PayResult payResult = new PayResult(orderInfo);
                    // The callback runs before the status is examined, for every code, cancel and
                    // failure included, and it receives no status.
                    instance.callback.onPaymentFinished();

                    // For example, "9000" logs success, "8000" logs pending confirmation, "6001"
                    // logs a user cancel, and any other code is logged as a failure.
                    String rspCode = payResult.resultStatus;
                    /**
                     * 判断resultStatus 为“9000”则代表支付成功
                     */
                    if (TextUtils.equals(rspCode, "9000")) {
                        Logger.logDebug("支付宝返回交易成功");
                        break;
                    } else if (TextUtils.equals(rspCode, "8000")) {
                        Logger.logDebug("支付宝返回交易结果确认中");
                        break;
                    } else if (rspCode.equals("6001")) {
                        Logger.logDebug("用户取消操作");
                        break;
                    } else {
                        Logger.logDebug("支付宝返回交易失败 , rspcode= " + rspCode);
                        break;
                    }
                case 2:
                    Logger.logDebug("检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };
    Activity activity;
    QTPaymentCallBack callback;
    private static AlipayQT instance;

    /**
     * The first context given must be an Activity; any other Context type fails this cast.
     */
    private AlipayQT(Context context) {
        activity = (Activity) context;
    }

    /**
     * Each later caller's context replaces the kept activity when it is an Activity.
     */
    public static AlipayQT getInstance(Context context) {
        if (null == instance) {
            instance = new AlipayQT(context);
        } else if (context instanceof Activity) {
            instance.activity = (Activity) context;
        }
        return instance;
    }

    public void pay(QTPaymentCallBack callback) {
        this.callback = callback;
        // Read once on the calling thread, so a later change to the stored parameters does not
        // affect this payment.
        final String payInfo = getPayInfo();
        Logger.logInfo("payInfo = " + payInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo);
                Logger.logInfo("支付宝支付结果 = " + result);
                // what = 1 sends the result to the handler's parsing branch.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // PayTask.pay blocks until Alipay returns, so it runs on its own thread rather than the
        // caller's.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取支付参数
     */
    private String getPayInfo() {
        // Set from the pay_params field of a create-order or recharge response in QTPayCommon.
        return CommonValue.payParams;
    }

}
