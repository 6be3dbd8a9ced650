package com.cyrabex.near.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.view.activity.AddOrderNoteActivity;
import com.cyrabex.near.view.activity.CommonPayActivity;
import com.cyrabex.near.view.activity.GoodsPaySuccessActivity;
import com.cyrabex.near.view.activity.SpecialSaleDetailActivity;
import com.cyrabex.near.view.activity.TakeoutDetailActivity;
import com.cyrabex.near.view.activity.UpdateUserAddrActivity;
import com.cyrabex.sdk.activity.CashierActivity;
import com.cyrabex.sdk.entity.QTHolder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * The takeout and flash-sale jobs against the backend replacement, each screen opened with the
 * intent the app itself builds for it and the next one taken from what it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeoutJobsTest {
    private Backend backend;
    private String cookie;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        AppConfigDataEngine settings = NearApplication.getInstance().getAppConfigDataEngine();
        settings.setApiDomain(backend.url());
        settings.setPayApiDomain(backend.url() + "/trade");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("cyrabex_configs", Context.MODE_PRIVATE).edit().putString("API_URL", backend.url()).commit();
        BizCircle circle = new BizCircle();
        circle.id = "1";
        NearApplication.getInstance().setCurrentBizCircle(circle);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void takeoutItemDetailShowsTheItemAndBuyOpensTheTakeoutOrder() throws Exception {
        login("13800000000");
        final TakeoutDetailActivity detail = Robolectric.buildActivity(TakeoutDetailActivity.class,
                TakeoutDetailActivity.createIntent(app(), "421")).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text(detail, R.id.tv_goods_name).equals("宫保鸡丁饭");
            }
        });
        assertEquals("11:30-12:30送达", text(detail, R.id.tv_deliver_time));
        assertTrue(detail.findViewById(R.id.common_v_submit).isEnabled());
        detail.findViewById(R.id.common_v_submit).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonPayActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("421", order.getStringExtra("activity_id"));
        assertEquals(5, order.getIntExtra("limit_count", 0));
    }

    @Test
    public void orderingTakeoutWithANewAddressAndANoteOpensTheCashierAndUnpaidClosesThePayOrder() throws Exception {
        login("13900000001");
        final CommonPayActivity order = Robolectric.buildActivity(CommonPayActivity.class,
                CommonPayActivity.createIntent(app(), true, "老弄堂面馆", "", "宫保鸡丁饭", 1, 25f, 18f, "421", 100, 2, "11:30-12:30送达"))
                .setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_order_add_address).getVisibility());

        order.findViewById(R.id.rl_order_add_address).performClick();
        saveAddress(order, "小王");
        assertEquals("小王", text(order, R.id.tv_contact));
        order.findViewById(R.id.rl_order_address_detail).performClick();
        saveAddress(order, "老王");
        assertEquals("老王", text(order, R.id.tv_contact));

        order.findViewById(R.id.rl_order_note).performClick();
        Intent noteIntent = shadowOf(order).getNextStartedActivityForResult().intent;
        AddOrderNoteActivity note = Robolectric.buildActivity(AddOrderNoteActivity.class, noteIntent).setup().get();
        ((EditText) note.findViewById(R.id.et_order_note)).setText("不要香菜");
        note.findViewById(R.id.tv_title_right).performClick();
        shadowOf(order).receiveResult(noteIntent, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        assertEquals("不要香菜", text(order, R.id.tv_order_note));

        order.findViewById(R.id.iv_add).performClick();
        order.findViewById(R.id.iv_add).performClick();
        assertEquals("2", text(order, R.id.et_goods_count));
        assertTrue(order.findViewById(R.id.iv_subtract).isEnabled());

        order.findViewById(R.id.common_v_submit).performClick();
        final Intent[] cashierIntent = new Intent[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                ShadowActivity.IntentForResult started = shadowOf(order).getNextStartedActivityForResult();
                cashierIntent[0] = started == null ? null : started.intent;
                return started != null;
            }
        });
        QTHolder holder = (QTHolder) cashierIntent[0].getSerializableExtra("qt");
        assertEquals(3600, holder.pay_amt);
        JSONObject placed = call("GET", "/trade/api/order/near_orders?offset=0&pagesize=10", null)
                .getJSONArray("orders").getJSONObject(0);
        assertEquals("不要香菜", placed.getString("remark"));
        assertTrue(placed.getString("address").startsWith("金茂大厦"));

        final CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, cashierIntent[0]).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !cashier.progressDialog.isShowing();
            }
        });
        cashier.findViewById(com.cyrabex.sdk.R.id.btn_pay_qt).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return cashier.isFinishing();
            }
        });
        shadowOf(order).receiveResult(cashierIntent[0], shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
        assertEquals("支付失败,请重试!", ShadowToast.getTextOfLatestToast());
        final String orderId = placed.getString("order_id");
        await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return call("GET", "/trade/api/order/near_order_detail?order_id=" + orderId, null).getInt("status") == 11;
            }
        });
    }

    /** Takes the address screen the order screen started, picks the first building and saves. */
    private void saveAddress(CommonPayActivity order, String contact) throws Exception {
        Intent intent = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(UpdateUserAddrActivity.class.getName(), intent.getComponent().getClassName());
        final UpdateUserAddrActivity address = Robolectric.buildActivity(UpdateUserAddrActivity.class, intent).setup().get();
        ((EditText) address.findViewById(R.id.et_order_contact)).setText(contact);
        ((EditText) address.findViewById(R.id.et_order_contact_phone_num)).setText("13900000001");
        ((EditText) address.findViewById(R.id.et_order_addr_detail)).setText("8楼");
        address.findViewById(R.id.rl_choose_building).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_confirm) != null;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("金茂大厦", text(address, R.id.tv_order_addr_floor));
        address.findViewById(R.id.tv_title_right).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return address.isFinishing();
            }
        });
        shadowOf(order).receiveResult(intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in through the backend's SMS code and hands the app the session. */
    private void login(String phone) throws Exception {
        call("GET", "/auth_code?telephone=" + phone, null);
        call("POST", "/login_by_tel", "telephone=" + phone + "&auth_code=" + phone.substring(7));
        NearApplication.getInstance().getAppConfigDataEngine().setCookie(cookie);
    }

    /** Idles the main looper while requests run on io threads, until the condition holds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** A call to the app's API on the backend replacement as the logged-in user; answers its data. */
    private JSONObject call(String method, String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        http.setRequestMethod(method);
        if (cookie != null) {
            http.setRequestProperty("Cookie", cookie);
        }
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = http.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        if (http.getHeaderField("Set-Cookie") != null) {
            cookie = http.getHeaderField("Set-Cookie").split(";")[0];
        }
        JSONObject answer = new JSONObject(new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        assertEquals(answer.toString(), "0000", answer.getString("respcd"));
        return answer.getJSONObject("data");
    }
}
