package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (not served; a billing service is not rebuilt). pay()
 * answers at once that nothing was paid (status 6001, cancelled). Only a test's own call to
 * answerPaid makes it answer 9000.
 */
public class PayTask {
    private static boolean paid;

    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return paid ? "resultStatus={9000};result={};memo={}" : "resultStatus={6001};result={};memo={not paid}";
    }
}
