/*
 * End-to-end Robolectric tests that drive the takeout and flash-sale screens against a local
 * Backend, which is started for each test and stopped after it. Session logs in and makes direct
 * HTTP calls, both to set up server state and to check what the screens sent. The tests chain
 * screens by hand: each one takes the intent a screen started from its shadow, builds the next
 * activity from that intent, and hands a finished screen's result back with receiveResult.
 * Requests finish on io threads, so await polls a condition while idling the main looper, and
 * click idles after every tap.
 */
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
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.StartAppRun;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.view.activity.AddOrderNoteActivity;
import com.cyrabex.near.view.activity.CommonPayActivity;
import com.cyrabex.near.view.activity.GoodsPaySuccessActivity;
import com.cyrabex.near.view.activity.HomeActivity;
import com.cyrabex.near.view.activity.OrderDetailActivity;
import com.cyrabex.near.view.activity.SpecialSaleDetailActivity;
import com.cyrabex.near.view.activity.TakeoutDetailActivity;
import com.cyrabex.near.view.activity.UpdateUserAddrActivity;
import com.cyrabex.near.view.adapter.TakeOutAdapter;
import com.cyrabex.near.wxapi.WXEntryActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.Backend;
import backend.Session;

/**
 * The takeout and flash-sale jobs against the backend replacement: the lists from Home's tabs,
 * other screens opened with the intent the app itself builds for them and the next one taken from
 * what it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeoutJobsTest {
    /**
     * A fresh backend for each test, so no test sees another test's orders or posts.
     */
    private Backend backend;
    private Session session;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        session = new Session(backend);
        // Runs before any screen is built, so that the requests those screens make reach this
        // backend.
        Session.pointTheAppAt(backend);
        // The screens read the current business circle, and its id "1" matches the region_id=1
        // that the flash-sale test queries directly.
        BizCircle circle = new BizCircle();
        circle.id = "1";
        NearApplication.getInstance().setCurrentBizCircle(circle);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void homesTakeoutTabPagesACategoryAndAnItemsDetailOpensTheTakeoutOrder() throws Exception {
        // Logs in before Home opens, so its lists load as this user.
        session.logIn("13800000000");
        HomeActivity home = StartAppRun.openHome();
        click(home.findViewById(R.id.home_tab_takeout));
        final ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        // The takeout categories load asynchronously, so the test waits until the pager has all
        // three of its pages.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getAdapter() != null && pager.getAdapter().getCount() == 3;
            }
        });
        assertEquals("午餐", pager.getAdapter().getPageTitle(0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_header).getVisibility());
        // Reaches the first category's list through the fragment the pager adapter holds; that
        // fragment's view exists only once the pager has created the page.
        final RecyclerView items = (RecyclerView) ((TakeOutAdapter) pager.getAdapter()).getFragments().get(0).getView().findViewById(R.id.recycler_view);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The first page of a category holds 10 items.
                return items.getAdapter().getItemCount() == 10;
            }
        });
        // A window 600 high is shorter than the list, so the large scrollBy reaches the end and
        // makes the list load its next page: 10 + 3 gives the 13 rows awaited.
        layOut(home, 600);
        items.scrollBy(0, 50000);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return items.getAdapter().getItemCount() == 13;
            }
        });
        // Scrolls back and lays out full height, so that child 0 is the first item and has bounds
        // when it is clicked.
        items.scrollToPosition(0);
        layOut(home);
        click(items.getChildAt(0).findViewById(R.id.rl_parent));

        // The detail screen is built from the intent that the item click started.
        final TakeoutDetailActivity detail = Robolectric.buildActivity(TakeoutDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text(detail, R.id.tv_goods_name).equals("宫保鸡丁饭");
            }
        });
        assertEquals("11:30-12:30送达", text(detail, R.id.tv_deliver_time));
        assertEquals("午餐", text(detail, R.id.tv_title));
        assertTrue(detail.findViewById(R.id.common_v_submit).isEnabled());
        click(detail.findViewById(R.id.common_v_submit));
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonPayActivity.class.getName(), order.getComponent().getClassName());
        // Activity id 421 is the same takeout item that the order test passes to createIntent and
        // buys through take_out_buy.
        assertEquals("421", order.getStringExtra("activity_id"));
        assertEquals(5, order.getIntExtra("limit_count", 0));
    }

    @Test
    public void orderingTakeoutWithANewAddressAndANoteOpensTheCashierThatAnswersUnpaid() throws Exception {
        session.logIn("13900000001");
        // The order screen is built directly from its own intent factory, with no Home before it;
        // the add-address row is expected to show before any address is saved.
        final CommonPayActivity order = Robolectric.buildActivity(CommonPayActivity.class,
                CommonPayActivity.createIntent(app(), true, "老弄堂面馆", "", "宫保鸡丁饭", 1, 25f, 18f, "421", 100, 2, "11:30-12:30送达"))
                .setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_order_add_address).getVisibility());

        // The first save goes through the add-address row, and the second through the
        // address-detail row, which opens the same editor again and replaces the contact.
        click(order.findViewById(R.id.rl_order_add_address));
        saveAddress(order, "小王");
        assertEquals("小王", text(order, R.id.tv_contact));
        click(order.findViewById(R.id.rl_order_address_detail));
        saveAddress(order, "老王");
        assertEquals("老王", text(order, R.id.tv_contact));

        click(order.findViewById(R.id.rl_order_note));
        // The note screen is started for a result, which the test hands back itself below.
        Intent noteIntent = shadowOf(order).getNextStartedActivityForResult().intent;
        AddOrderNoteActivity note = Robolectric.buildActivity(AddOrderNoteActivity.class, noteIntent).setup().get();
        ((EditText) note.findViewById(R.id.et_order_note)).setText("不要香菜");
        click(note.findViewById(R.id.tv_title_right));
        shadowOf(order).receiveResult(noteIntent, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        assertEquals("不要香菜", text(order, R.id.tv_order_note));

        // Two taps on add raise the count to 2, and with that count subtract is enabled.
        click(order.findViewById(R.id.iv_add));
        click(order.findViewById(R.id.iv_add));
        assertEquals("2", text(order, R.id.et_goods_count));
        assertTrue(order.findViewById(R.id.iv_subtract).isEnabled());

        click(order.findViewById(R.id.common_v_submit));
        // The one-element array holds the cashier intent that awaitCashier returns once the order
        // is placed.
        final Intent[] cashierIntent = {awaitCashier(order)};
        QTHolder holder = (QTHolder) cashierIntent[0].getSerializableExtra("qt");
        // Two portions at 18.00 make 36.00, which the cashier gets in hundredths as 3600, just as
        // the flash sale's ¥ 9.9 becomes 990.
        assertEquals(3600, holder.pay_amt);
        // Reads the placed order back from the server to confirm that the note and the chosen
        // building were sent with it.
        JSONObject placed = session.call("GET", "/trade/api/order/near_orders?offset=0&pagesize=10", null)
                .getJSONArray("orders").getJSONObject(0);
        assertEquals("不要香菜", placed.getString("remark"));
        assertTrue(placed.getString("address").startsWith("金茂大厦"));

        payUnpaidAtCashier(order, cashierIntent[0]);
        assertEquals("支付失败,请重试!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flashSaleDetailTakesAReplyDeletesItAndShares() throws Exception {
        session.logIn("13800000000");
        // Counts every sale item in region 1 with a page size of 50, so the scroll below can wait
        // for the whole list and not just a second page.
        final int all = session.call("GET", "/sale_item_list?region_id=1&offset=0&pagesize=50", null).getJSONArray("sale_items").length();
        HomeActivity home = StartAppRun.openHome();
        click(home.findViewById(R.id.home_tab_special_sale));
        final RecyclerView sales = (RecyclerView) home.findViewById(R.id.home_fl_fragment).findViewById(R.id.recycler_view);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return sales.getAdapter() != null && sales.getAdapter().getItemCount() == 1 + 10;   // the banner row and a page
            }
        });
        // The short window makes the list scrollable, and scrolling to the end loads the rest of
        // the items.
        layOut(home, 600);
        sales.scrollBy(0, 50000);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The banner row plus every item counted from the server.
                return sales.getAdapter().getItemCount() == 1 + all;
            }
        });
        sales.scrollToPosition(0);
        layOut(home);
        // withText returns the clickable ancestor of the text, so the click reaches the row's
        // listener.
        click(withText(sales, "精致剪发"));
        // Home starts the sale detail for a result; only the intent is used here.
        final SpecialSaleDetailActivity detail = Robolectric.buildActivity(SpecialSaleDetailActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        final RecyclerView list = detail.findViewById(R.id.recycler_view);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for both the rows and the header name, since they may arrive from separate
                // requests.
                return list.getAdapter().getItemCount() > 0 && text(detail, R.id.tv_goods_name).equals("精致剪发");
            }
        });
        // The row count before the reply, so the add and delete below can be checked against it.
        final int rows = list.getAdapter().getItemCount();
        click(detail.findViewById(R.id.ll_publish_note));
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.reply_et_content)).setText("好喝");
        click(reply.findViewById(R.id.reply_iv_confirm));
        await(new Callable<Boolean>() {
            public Boolean call() {
                // A posted reply adds exactly one row to the list.
                return list.getAdapter().getItemCount() == rows + 1;
            }
        });
        // A layout pass is needed before findViewHolderForAdapterPosition returns a holder; the
        // test takes position 1 as the new reply.
        layOut(detail);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.reply_iv_delete));
        // The second button of the confirmation dialog that the delete icon opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_second_button));
        // After one add and one delete, the server's post count is expected to be rows − 1, so the
        // list shows one more row than there are posts.
        await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return session.call("GET", "/post_list?topic_id=13&bottom_id=0&pagesize=10&longitude=121.505&latitude=31.24", null)
                        .getJSONArray("posts").length() == rows - 1;
            }
        });

        click(detail.findViewById(R.id.tv_title_right));
        // The QQ share answers at once with this toast, with no second activity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq_friend));
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingAFlashSaleRefusesAWrongPhoneAndOpensTheCashierAgainAfterAnUnpaidAnswer() throws Exception {
        // Each test logs in with its own number, so the orders it places are its own.
        session.logIn("13900000002");
        final SpecialSaleDetailActivity detail = Robolectric.buildActivity(SpecialSaleDetailActivity.class,
                SpecialSaleDetailActivity.createIntentWithPosition(app(), 0, 401, "14", "今天")).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.tv_buy).isEnabled() && text(detail, R.id.tv_goods_name).equals("双人下午茶套餐");
            }
        });
        click(detail.findViewById(R.id.tv_buy));
        // The array lets the anonymous Callable store the intent it polled, so that intent is
        // still available after the wait.
        final Intent[] started = new Intent[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                started[0] = shadowOf(detail).getNextStartedActivity();
                return started[0] != null;
            }
        });
        final CommonPayActivity order = Robolectric.buildActivity(CommonPayActivity.class, started[0]).setup().get();
        assertEquals("¥ 9.9", text(order, R.id.tv_goods_total_price));
        ((EditText) order.findViewById(R.id.et_phone_num)).setText("23900000002");
        click(order.findViewById(R.id.common_v_submit));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        ((EditText) order.findViewById(R.id.et_phone_num)).setText("13900000002");
        click(order.findViewById(R.id.common_v_submit));
        Intent cashier = awaitCashier(order);
        QTHolder holder = (QTHolder) cashier.getSerializableExtra("qt");
        // ¥ 9.9 is sent in hundredths as 990, with the phone number typed above.
        assertEquals(990, holder.pay_amt);
        assertEquals("13900000002", holder.mobile);

        // The unpaid answer closes only the cashier's pay order: the same order opens another cashier and pays there.
        payUnpaidAtCashier(order, cashier);
        // Submitting again after the unpaid answer must start a new cashier; awaitCashier fails if
        // none starts.
        click(order.findViewById(R.id.common_v_submit));
        payUnpaidAtCashier(order, awaitCashier(order));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // Fresco decodes the share picture into a reused bitmap
    public void paySuccessShowsTheRedeemCodeAndSharingToWeChatObtainsCoupons() throws Exception {
        session.logIn("13800000000");
        // Places and pays the order through the API without the screens, then fetches the redeem
        // code the pay-success screen should show.
        JSONObject token = session.call("POST", "/trade/api/order/special_sale_buy", "activity_id=404&amount=1&mobile=13800000000");
        backend.setPaid(token.getString("order_id"));
        final String redeemCode = session.call("GET", "/trade/api/order/qtpay_ispayed?qt_order_id=" + token.getString("order_id"), null)
                .getString("redeem_code");
        final GoodsPaySuccessActivity success = Robolectric.buildActivity(GoodsPaySuccessActivity.class,
                GoodsPaySuccessActivity.newIntent(app(), token.getString("order_id"), "")).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text(success, R.id.tv_pay_code).equals(redeemCode);
            }
        });
        // The order's share, with its picture, goes out to WeChat; WeChat's answer asks for the coupons.
        click(success.findViewById(R.id.share_iv_wx));
        weChatAnswers();
        // Waits for the coupon dialog that opens after WeChat's answer.
        TextView price = awaitDialogWith(R.id.tv_coupon_price).findViewById(R.id.tv_coupon_price);
        assertTrue(price.getText().toString().startsWith("¥"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // Fresco decodes the share picture into a reused bitmap
    public void aPushedTakeoutOrderSharesItsDeliveryAndThenOffersTheCouponShare() throws Exception {
        session.logIn("13800000000");
        // Buys the takeout item with addr_id 801 and an empty mobile, then marks the order paid,
        // so the detail screen shows a delivered order.
        JSONObject token = session.call("POST", "/trade/api/order/take_out_buy", "activity_id=421&amount=1&addr_id=801&mobile=");
        backend.setPaid(token.getString("order_id"));
        // The is_from_push extra is what makes the detail screen open the delivery share dialog by
        // itself.
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class, new Intent(app(),
                OrderDetailActivity.class).putExtra("order_id", token.getString("order_id")).putExtra("is_from_push", true)).setup();
        Dialog share = awaitDialogWith(R.id.tv_share_title);
        assertEquals("外卖已送达", ((TextView) share.findViewById(R.id.tv_share_title)).getText().toString());
        click(share.findViewById(R.id.tv_share_wx_friend));
        // WeChat's answer screen finishes once it has handled the share.
        assertTrue(weChatAnswers().isFinishing());
        // The coupon-share view is expected to show only after the screen goes through pause and
        // resume, as it would on return from WeChat.
        controller.pause().resume();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.view_obtain_coupon).getVisibility());
    }

    /** The latest dialog, once one shows with the view. */
    private static Dialog awaitDialogWith(final int id) throws Exception {
        // The dialog must be showing and must contain the view, since the latest dialog may still
        // be an earlier one.
        await(new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** WeChat's answer to a share: the WXEntryActivity that the WeChat stand-in starts once the share picture has loaded. */
    public static WXEntryActivity weChatAnswers() throws Exception {
        // The share picture loads asynchronously, so this waits until the WeChat entry activity
        // has been started.
        return Robolectric.buildActivity(WXEntryActivity.class, awaitStarted(WXEntryActivity.class.getName())).setup().get();
    }

    /** The next activity that the app starts, once it starts one; it must be the given one. */
    public static Intent awaitStarted(String activity) throws Exception {
        // Polls the application's queue of started activities, so the caller need not know which
        // screen started it.
        final Intent[] started = new Intent[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                return (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
            }
        });
        // Fails at once if some other activity started first.
        assertEquals(activity, started[0].getComponent().getClassName());
        return started[0];
    }

    /** The cashier intent that the order screen starts once its order is placed. */
    public static Intent awaitCashier(final Activity order) throws Exception {
        final Intent[] cashierIntent = new Intent[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll takes the next queued for-result intent off the queue; an intent for
                // another activity is dropped, and polling goes on until a cashier is started.
                ShadowActivity.IntentForResult started = shadowOf(order).getNextStartedActivityForResult();
                cashierIntent[0] = started == null ? null : started.intent;
                return started != null && started.intent.getComponent().getClassName().equals(CashierActivity.class.getName());
            }
        });
        return cashierIntent[0];
    }

    /** Pays at the cashier the screen started (the pay stand-ins answer unpaid) and hands its answer back. */
    static void payUnpaidAtCashier(Activity from, Intent cashierIntent) throws Exception {
        // The cashier is built from the intent the order screen started, and its payment methods
        // load asynchronously.
        final CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, cashierIntent).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                ListView payments = cashier.findViewById(com.cyrabex.sdk.R.id.lv_payment_qt);
                return payments.getAdapter() != null && payments.getAdapter().getCount() > 0;
            }
        });
        // Paying only after the method list has loaded gives the pay button a method to use.
        click(cashier.findViewById(com.cyrabex.sdk.R.id.btn_pay_qt));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return cashier.isFinishing();
            }
        });
        // Hands the cashier's result to the screen that started it, as the system would.
        shadowOf(from).receiveResult(cashierIntent, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
    }

    /** Takes the address screen the order screen started, picks the first building and saves. */
    private void saveAddress(CommonPayActivity order, String contact) throws Exception {
        // The address editor must be the next for-result start; any other start fails the assert
        // below.
        Intent intent = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(UpdateUserAddrActivity.class.getName(), intent.getComponent().getClassName());
        final UpdateUserAddrActivity address = Robolectric.buildActivity(UpdateUserAddrActivity.class, intent).setup().get();
        ((EditText) address.findViewById(R.id.et_order_contact)).setText(contact);
        ((EditText) address.findViewById(R.id.et_order_contact_phone_num)).setText("13900000001");
        ((EditText) address.findViewById(R.id.et_order_addr_detail)).setText("8楼");
        click(address.findViewById(R.id.rl_choose_building));
        // Confirming the building dialog without changing it takes the first building, which the
        // assert below expects to be named "金茂大厦".
        click(awaitDialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        ShadowLooper.idleMainLooper();
        assertEquals("金茂大厦", text(address, R.id.tv_order_addr_floor));
        click(address.findViewById(R.id.tv_title_right));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return address.isFinishing();
            }
        });
        // Hands the editor's result back, which updates the contact and address on the order
        // screen.
        shadowOf(order).receiveResult(intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
    }

    /** Taps the view and lets the main looper run what the tap posted (the click debounce too). */
    static void click(View view) {
        view.performClick();
        // Runs the work the tap posted, including the click debounce, so the next tap is not
        // swallowed.
        ShadowLooper.idleMainLooper();
    }

    static void layOut(Activity activity) {
        // A tall window, so that every row of a list is laid out and has bounds.
        layOut(activity, 4000);
    }

    /** A window of this height; a short one makes a list scroll. */
    public static void layOut(Activity activity, int height) {
        View root = activity.getWindow().getDecorView();
        // The width is fixed at 480 and both sizes are EXACTLY, so the root takes this size
        // whatever its content.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
    }

    /** The clickable view that holds the text, or null. */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // Climbs from the matching TextView to the nearest ancestor that has a click listener,
            // because rows handle clicks on a parent.
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view;
        }
        // Searches depth first in child order and returns the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Idles the main looper while requests run on io threads, until the condition holds. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Up to 500 tries with 20 ms pauses, about 10 seconds plus the time the condition checks
        // take.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // The latest toast usually shows the error the app reported, which explains the timeout.
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

}
