/*
 * Runs CashierActivity under Robolectric against a fresh in-process Backend for each test, with
 * the SDK's API_URL pointed at it and the app info set in startBackend. Each test gets its cashier
 * from openCashier, which logs in once per session, buys one flash-sale item, waits for the SDK
 * settings of that order, and launches the cashier for result from a plain host activity. Requests
 * run on background threads, so await idles the main looper between polls until a condition holds.
 * pay taps the pay button and returns the intent the cashier finished with, and stopBackend resets
 * PayTask.answerPaid, which one test sets.
 */
package com.cyrabex.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cyrabex.sdk.R;
import com.cyrabex.sdk.common.QTCallBack;
import com.cyrabex.sdk.common.QTPayCommon;
import com.cyrabex.sdk.entity.ExtraInfo;
import com.cyrabex.sdk.entity.Good;
import com.cyrabex.sdk.entity.QTHolder;
import com.cyrabex.sdk.utils.SharedPreferencesAccess;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.Backend;
import backend.Session;

/**
 * The cashier against the backend replacement, opened as the app's QTPayComponent opens it: an
 * order bought through the app's pay API, the SDK's settings loaded for its order_token, then an
 * intent with the QTHolder under "qt" and request code 1.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {
    private Backend backend;
    private Session session;
    /**
     * The answer of the last special_sale_buy: order_id, order_token, user_token and the amounts
     * in cents; the paid hook reads order_id from it.
     */
    private JSONObject token;
    private Activity host;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        session = new Session(backend);
        QTPayCommon.getInstance(RuntimeEnvironment.getApplication()).setAppInfo("near", "key", "");
        SharedPreferencesAccess.saveString("API_URL", backend.url());
    }

    @After
    public void stopBackend() {
        // The first test installs a hook here; clearing it keeps it from reaching the next test.
        PayTask.answerPaid(null);
        backend.stop();
    }

    @Test
    public void payingAnOrderAnswersUnpaidUnlessTheOrderGetsPaid() throws Exception {
        CashierActivity cashier = openCashier(405, 2);
        assertEquals(3, ((ListView) cashier.findViewById(R.id.lv_payment_qt)).getAdapter().getCount());
        // Activity 405 costs 29.90 in the seed and one is bought, so pay_amt is 2990 cents, shown
        // as ¥29.90.
        assertEquals("¥29.90", text(cashier, R.id.tv_pay_amt_qt));
        Intent result = pay(cashier);
        // Nothing marked the order paid, so the backend's set_result answers "not paid" and the
        // cashier returns 2.
        assertEquals(2, result.getIntExtra("pay_result", 0));

        cashier = openCashier(405, 2);
        PayTask.answerPaid(new Runnable() {
            @Override
            public void run() {
                // Marks the app order paid by its order_id (setPaid also accepts an SDK order id),
                // so the cashier's later result query finds it paid and the result is 1.
                backend.setPaid(token.optString("order_id"));
            }
        });
        ListView payments = cashier.findViewById(R.id.lv_payment_qt);
        payments.getAdapter().getView(1, null, payments).findViewById(R.id.ll_payment_container_qt).performClick();
        result = pay(cashier);
        assertEquals(1, result.getIntExtra("pay_result", 0));
        assertEquals(cashier.orderId, result.getStringExtra("order_id"));
        assertFalse(cashier.orderId.isEmpty());
    }

    @Test
    public void aCouponPickedInTheCashierLowersTheAmountToPay() throws Exception {
        final CashierActivity cashier = openCashier(407, 2);
        // Activity 407 costs 39.90 in the seed.
        assertEquals("¥39.90", text(cashier, R.id.tv_pay_amt_qt));
        cashier.findViewById(R.id.ll_coupon_qt).performClick();
        // Robolectric records the started activity without running it, so the account screen is
        // built by hand from the recorded intent.
        Intent pick = shadowOf(cashier).getNextStartedActivityForResult().intent;
        UserAccountActivity account = Robolectric.buildActivity(UserAccountActivity.class, pick).setup().get();
        assertEquals(2, account.couponAdapter.getCount());
        ((ListView) account.refreshListView.getChildAt(0)).performItemClick(null, 2, 2);
        // Runs whatever the item click posted to the main thread before confirm reads the
        // selection.
        ShadowLooper.idleMainLooper();
        account.findViewById(R.id.btn_confirm_qt).performClick();
        // Hands the account screen's result back under the same intent, as the system would; 39.90
        // less the 5.00 coupon is 34.90.
        shadowOf(cashier).receiveResult(pick, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        assertEquals("¥34.90", text(cashier, R.id.tv_pay_amt_qt));
    }

    @Test
    public void theBalanceTogglesOnlyWithABalanceOnAnOrderPayment() throws Exception {
        CashierActivity cashier = openCashier(405, 2);
        cashier.findViewById(R.id.ll_balance_qt).performClick();
        // The user's balance of 20.00 is taken off: 29.90 - 20.00 = 9.90; a second tap restores
        // 29.90.
        assertEquals("¥9.90", text(cashier, R.id.tv_pay_amt_qt));
        cashier.findViewById(R.id.ll_balance_qt).performClick();
        assertEquals("¥29.90", text(cashier, R.id.tv_pay_amt_qt));

        // With no balance the toggle must not switch on.
        cashier.balance = 0;
        cashier.findViewById(R.id.ll_balance_qt).performClick();
        assertFalse(cashier.useBalance);
        // Account type 1 in place of 2: even with a balance the toggle stays off and the amount
        // stays 29.90.
        cashier = openCashier(405, 1);
        cashier.findViewById(R.id.ll_balance_qt).performClick();
        assertFalse(cashier.useBalance);
        assertEquals("¥29.90", text(cashier, R.id.tv_pay_amt_qt));
    }

    @Test
    public void backLeavesWithNoResultExceptWhilePaying() throws Exception {
        CashierActivity cashier = openCashier(405, 2);
        // Set by hand to stand for a payment in flight, during which back is ignored.
        cashier.paying = true;
        cashier.onBackPressed();
        assertFalse(cashier.isFinishing());
        cashier.paying = false;
        cashier.onBackPressed();
        assertTrue(cashier.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cashier).getResultCode());
    }

    /** Buys one of a flash sale as user 1001 and opens the cashier on it as QTPayComponent does. */
    private CashierActivity openCashier(int activityId, int accountType) throws Exception {
        if (session.cookie() == null) {
            session.call("GET", "/auth_code?telephone=13800000000", null);
            session.call("POST", "/login_by_tel", "telephone=13800000000&auth_code=0000");
        }
        token = session.call("POST", "/trade/api/order/special_sale_buy", "activity_id=" + activityId + "&amount=1&mobile=13800000000");
        QTPayCommon api = QTPayCommon.getInstance(RuntimeEnvironment.getApplication());
        api.setToken(token.getString("user_token"));
        api.setOrderToken(token.getString("order_token"));
        // An array so the anonymous callback can set it; it is read on the main thread by await.
        final boolean[] loaded = {false};
        api.getSetting(token.getString("order_token"), new QTCallBack() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                loaded[0] = true;
            }

            @Override
            public void onFailure(Map<String, String> errorData) {
                fail("settings: " + errorData);
            }
        });
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loaded[0];
            }
        });
        // pay_amt and good_amount come from the buy answer in cents; the order holds one good with
        // quantity 1.
        QTHolder holder = new QTHolder(accountType, token.getInt("pay_amt"),
                Collections.singletonList(new Good(token.getString("goods_name"), 1, token.getInt("good_amount"), "")),
                token.getString("mobile"), new ArrayList<ExtraInfo>(), "", "");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 1 and the extra "qt" are what the cashier is opened with in the app; the
        // cashier is then built from the intent Robolectric recorded, so its result belongs to the
        // host.
        host.startActivityForResult(new Intent(host, CashierActivity.class).putExtra("qt", holder), 1);
        final CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        // The progress dialog closes once the cashier's startup requests have answered, so the
        // views are filled in when this returns.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !cashier.progressDialog.isShowing();
            }
        });
        return cashier;
    }

    /** Taps pay and returns what the cashier answers its caller with RESULT_OK. */
    private Intent pay(final CashierActivity cashier) throws Exception {
        cashier.findViewById(R.id.btn_pay_qt).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cashier.isFinishing();
            }
        });
        // The cashier answers RESULT_OK whether or not the order got paid; pay_result in the
        // intent tells which.
        assertEquals(Activity.RESULT_OK, shadowOf(cashier).getResultCode());
        return shadowOf(cashier).getResultIntent();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Idles the main looper while requests run on Volley's threads, until the condition holds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // 500 rounds of a 20 ms sleep give requests about ten seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

}
