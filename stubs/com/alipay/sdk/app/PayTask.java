package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (not served; a billing service is not rebuilt). pay()
 * answers at once that nothing was paid (status 6001, cancelled). Only a test's own call to
 * answerPaid makes it pay: it then runs the test's payment (such as marking the order paid on the
 * backend replacement) and answers 9000.
 */
public class PayTask {
    private static Runnable payment;

    public static void answerPaid(Runnable testPayment) {
        payment = testPayment;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        if (payment == null) {
            return "resultStatus={6001};result={};memo={not paid}";
        }
        payment.run();
        return "resultStatus={9000};result={};memo={}";
    }
}
