/*
 * Runs account screens end to end against a backend started for each test, signed in as one seeded
 * user, with a current business circle and city set before Home opens. Each test clicks something
 * on Home, takes the intent Home started from the shadow activity, builds that screen with
 * Robolectric, then polls with TakeoutJobsTest.await until loaded data appears. Screens are laid
 * out at a fixed height so recycler views bind rows and paging can be triggered by scrolling. Any
 * server state a test needs, such as orders or comments, is created through Session calls before
 * the screens open, and the canned update answer is cleared and the backend stopped after every
 * test.
 */
package com.cyrabex.near.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.StartAppRun;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.data.service.json.City;
import com.cyrabex.near.view.activity.CommentListActivity;
import com.cyrabex.near.view.activity.DomainSwitchActivity;
import com.cyrabex.near.view.activity.HomeActivity;
import com.cyrabex.near.view.activity.LoginActivity;
import com.cyrabex.near.view.activity.MessageActivity;
import com.cyrabex.near.view.activity.MyOrdersActivity;
import com.cyrabex.near.view.activity.RefundActivity;
import com.cyrabex.near.view.activity.SelectCircleActivity;
import com.cyrabex.near.view.activity.SelectCityActivity;
import com.cyrabex.near.view.activity.SettingActivity;
import com.cyrabex.near.view.activity.TopicDetailActivity;
import com.cyrabex.near.view.activity.UpdateDialogActivity;
import com.cyrabex.near.view.widget.CommonCellRightETView;
import com.cyrabex.near.wxapi.WXEntryActivity;
import com.cyrabex.sdk.common.QTEnviroment;
import com.cyrabex.sdk.utils.SharedPreferencesAccess;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.Backend;
import backend.Session;

/**
 * The account jobs against the backend replacement as seed user 1001, from Home's drawer and title
 * bar (or the screen before it starts).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private Backend backend;
    private Session session;
    private Activity home;

    @Before
    public void logIn() throws Exception {
        backend = Backend.start();
        session = new Session(backend);
        // The app's settings are pointed at the backend before any screen is built, so every
        // request a screen makes goes there.
        Session.pointTheAppAt(backend);
        session.logIn("13800000000");
        // Home opens with circle "1" and area "310100" already current, so no choosing is needed
        // first.
        BizCircle circle = new BizCircle();
        circle.id = "1";
        NearApplication.getInstance().setCurrentBizCircle(circle);
        City city = new City();
        city.area_id = "310100";
        city.name = "上海";
        NearApplication.getInstance().setCurrentCity(city);
        home = StartAppRun.openHome();
    }

    @After
    public void stopBackend() {
        // The settings test sets a canned update answer on a static field; clearing it keeps it
        // from reaching the next test.
        UmengUpdateAgent.availableUpdate = null;
        backend.stop();
    }

    @Test
    public void myOrdersPageOnScrollAndATapOpensTheOrderDetail() throws Exception {
        for (int sale : new int[]{401, 404, 405, 406, 407, 408, 409, 410, 411, 412}) {   // 402 and 403 are not for sale
            // Each purchase goes straight to the backend API, so the orders exist before the
            // screen asks for them.
            session.call("POST", "/trade/api/order/special_sale_buy", "activity_id=" + sale + "&amount=1&mobile=13800000000");
        }
        // The target is how many type-1 orders one page of 50 returns; more than 10 means the
        // screen must load past the first ten rows it is awaited for.
        final int all = session.call("GET", "/trade/api/order/near_orders?order_type=1&offset=0&pagesize=50", null)
                .getJSONArray("orders").length();
        assertTrue(all > 10);
        TakeoutJobsTest.click(home.findViewById(R.id.ll_my_orders));
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        final RecyclerView list = (RecyclerView) orders.findViewById(R.id.recycler_view);
        await(list, 10);
        // At 600 pixels only some rows fit, so scrolling reaches the end of the list and asks for
        // the next page.
        TakeoutJobsTest.layOut(orders, 600);
        // At most 20 scrolls, each followed by a looper idle and a 50 ms pause, until the adapter
        // holds every order.
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() < all; i++) {
            list.scrollBy(0, 5000);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        await(list, all);
        assertEquals("only special-sale orders, all pages", all, list.getAdapter().getItemCount());

        list.scrollToPosition(all - 1);
        TakeoutJobsTest.layOut(orders);
        // After scrolling to the last position, the last laid-out row is tapped through the view
        // showing that title; the detail opens as a fragment in the same activity, so the newest
        // fragment is taken.
        TakeoutJobsTest.click(TakeoutJobsTest.withText(list.getChildAt(list.getChildCount() - 1), "双人下午茶套餐"));
        Fragment detail = orders.getSupportFragmentManager().getFragments().get(orders.getSupportFragmentManager().getFragments().size() - 1);
        final TextView code = (TextView) detail.getView().findViewById(R.id.tv_exchange_code);
        // The exchange code is shown once the detail has loaded, so the test waits for it rather
        // than reading it at once.
        TakeoutJobsTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return code.getText().toString().contains("20261210");
            }
        });
        assertEquals("2026-01-01 00:00:00 至 2099-12-31 23:59:59",
                ((TextView) detail.getView().findViewById(R.id.tv_exchange_time)).getText().toString());
    }

    @Test
    public void anUnpaidOrdersDetailPaysThroughTheCashierAndTakesATapAgainAfterAnUnpaidAnswer() throws Exception {
        // One purchase of sale 404 leaves a single unpaid order, so the list needs only one row.
        session.call("POST", "/trade/api/order/special_sale_buy", "activity_id=404&amount=1&mobile=13800000000");
        TakeoutJobsTest.click(home.findViewById(R.id.ll_my_orders));
        MyOrdersActivity orders = open(MyOrdersActivity.class);
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.recycler_view);
        await(list, 1);
        TakeoutJobsTest.layOut(orders);
        TakeoutJobsTest.click(TakeoutJobsTest.withText(list.getChildAt(0), "招牌牛肉面"));
        Fragment detail = orders.getSupportFragmentManager().getFragments().get(orders.getSupportFragmentManager().getFragments().size() - 1);
        final View pay = detail.getView().findViewById(R.id.common_v_submit);
        // The pay button is tapped only once it is both visible and enabled.
        TakeoutJobsTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return pay.getVisibility() == View.VISIBLE && pay.isEnabled();
            }
        });
        TakeoutJobsTest.click(pay);
        // The cashier answers that the order is unpaid; the detail must show the failure toast and
        // leave the button enabled for another try.
        TakeoutJobsTest.payUnpaidAtCashier(orders, TakeoutJobsTest.awaitCashier(orders));
        assertEquals("支付失败,请重试!", ShadowToast.getTextOfLatestToast());
        assertTrue("the pay button takes a tap again", pay.isEnabled());
    }

    @Test
    public void aPaidBillsRefundNeedsAReasonAndAPhoneThenReportsSuccessToTheOrderDetail() throws Exception {
        TakeoutJobsTest.click(home.findViewById(R.id.ll_my_orders));
        final MyOrdersActivity orders = open(MyOrdersActivity.class);
        TakeoutJobsTest.click(orders.findViewById(R.id.rl_company_buy));
        // Each check lays the screen out again so the company-buy rows are bound once their data
        // arrives.
        TakeoutJobsTest.await(new Callable<Boolean>() {
            public Boolean call() {
                TakeoutJobsTest.layOut(orders);
                return TakeoutJobsTest.withText(orders.getWindow().getDecorView(), "老弄堂面馆") != null;
            }
        });
        TakeoutJobsTest.click(TakeoutJobsTest.withText(orders.getWindow().getDecorView(), "老弄堂面馆"));
        final View refundCell = orders.findViewById(R.id.success_ll_refund);
        TakeoutJobsTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return refundCell.getVisibility() == View.VISIBLE;
            }
        });
        TakeoutJobsTest.click(refundCell);
        // The refund screen is started for a result; it is built from that intent here, and its
        // result is later handed back to the orders screen to finish the round trip.
        Intent refundIntent = shadowOf(orders).getNextStartedActivityForResult().intent;
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, refundIntent).setup().get();
        // Submitting checks the reason first and the phone second, each missing field giving its
        // own toast.
        TakeoutJobsTest.click(refund.findViewById(R.id.refund_btn_submit));
        assertEquals(refund.getString(R.string.refund_reason_notnull), ShadowToast.getTextOfLatestToast());
        TakeoutJobsTest.click(refund.findViewById(R.id.refund_cell_reason));
        // The reason picker is answered directly with a result carrying "refund_reason".
        shadowOf(refund).receiveResult(shadowOf(refund).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("refund_reason", "买错了"));
        TakeoutJobsTest.click(refund.findViewById(R.id.refund_btn_submit));
        assertEquals(refund.getString(R.string.phone_notnull), ShadowToast.getTextOfLatestToast());

        ((CommonCellRightETView) refund.findViewById(R.id.refund_cell_phone)).getEtCommonCellRightText().setText("13800000000");
        TakeoutJobsTest.click(refund.findViewById(R.id.refund_btn_submit));
        // The test waits for the refund screen to finish before reading the toast and its result
        // code.
        await(refund);
        assertEquals(refund.getString(R.string.refund_commit_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
        // Handing the refund result to the orders screen must show the refunded cell with the
        // in-progress text.
        shadowOf(orders).receiveResult(refundIntent, shadowOf(refund).getResultCode(), shadowOf(refund).getResultIntent());
        assertEquals(View.VISIBLE, orders.findViewById(R.id.success_ll_refunded).getVisibility());
        assertEquals(orders.getString(R.string.company_card_tv_refunded_handleing),
                ((TextView) orders.findViewById(R.id.success_tv_refunded)).getText().toString());
    }

    @Test
    public void messagesArePagedAndATapOpensTheTopicOrTheCommentedPost() throws Exception {
        Session other = new Session(backend);
        // A second user signs in with its own session through auth_code then login_by_tel, so its
        // comments become messages to the seeded user.
        other.call("GET", "/auth_code?telephone=13900000001", null);
        other.call("POST", "/login_by_tel", "telephone=13900000001&auth_code=0001");
        // Eight comments on post 308 are added; the list is then awaited for 3 + 8 = 11 rows.
        for (int i = 0; i < 8; i++) {
            other.call("POST", "/post_comment", "post_id=308&content=" + i);   // a message to 1001 each
        }
        TakeoutJobsTest.click(home.findViewById(R.id.home_v_message));
        MessageActivity messages = open(MessageActivity.class);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.recycler_view);
        await(list, 10);
        TakeoutJobsTest.layOut(messages, 600);
        // One large scroll passes the first ten rows and makes the list ask for the next page.
        list.scrollBy(0, 50000);
        await(list, 3 + 8);
        list.scrollToPosition(0);
        TakeoutJobsTest.layOut(messages);
        // A topic message opens the topic detail with topic id "1"; a comment row opens the
        // comment list with replyId "308".
        TakeoutJobsTest.click(TakeoutJobsTest.withText(list, "#楼下新开的咖啡馆怎么样"));
        Intent topic = shadowOf(messages).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("1", topic.getStringExtra("topicid"));
        TakeoutJobsTest.click(TakeoutJobsTest.withText(list, "7"));   // the newest comment's row
        Intent post = shadowOf(messages).getNextStartedActivity();
        assertEquals(new ComponentName(messages, CommentListActivity.class), post.getComponent());
        assertEquals("308", post.getStringExtra("replyId"));
    }

    @Test
    public void settingsShowTheVersionOfferAnUpdateWithItsLogAndLogOut() throws Exception {
        UmengUpdateAgent.availableUpdate = new UpdateResponse();
        UmengUpdateAgent.availableUpdate.updateLog = "修复了订单页的问题";
        TakeoutJobsTest.click(home.findViewById(R.id.ll_setting));
        SettingActivity setting = open(SettingActivity.class);
        assertEquals("v1.0", ((TextView) setting.findViewById(R.id.tv_version_name)).getText().toString());
        TakeoutJobsTest.click(setting.findViewById(R.id.tv_check_update));
        // Because availableUpdate is set, checking for an update opens the update dialog screen
        // showing its log.
        Activity update = open(setting, UpdateDialogActivity.class);
        assertEquals("修复了订单页的问题", ((TextView) update.findViewById(R.id.tv_alert_content)).getText().toString());
        // A check whose answer comes after its screen has closed is dropped, not a crash.
        ActivityController<SettingActivity> closed = Robolectric.buildActivity(SettingActivity.class).setup();
        closed.get().findViewById(R.id.tv_check_update).performClick();
        closed.pause().stop().destroy();
        ShadowLooper.idleMainLooper();

        TakeoutJobsTest.click(setting.findViewById(R.id.tv_exit_app));
        // Logging out leaves the stored cookie as an empty string.
        assertEquals("", NearApplication.getInstance().getAppConfigDataEngine().getCookie());
        LoginActivity login = open(setting, LoginActivity.class);
        TakeoutJobsTest.click(login.findViewById(R.id.ll_wc_login));
        // The login screen starts WXEntryActivity, which in turn starts another through the
        // application; both are built, and the test waits until a cookie is stored again.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(login.getApplication()).getNextStartedActivity()).setup();
        TakeoutJobsTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return !"".equals(NearApplication.getInstance().getAppConfigDataEngine().getCookie());
            }
        });
    }

    @Test
    public void aCityThenABusinessCircleAreChosenAndHomeShowsItAwayFromTheLocatedOne() throws Exception {
        BizCircle located = new BizCircle();
        located.id = "1";
        // The located circle is "1", so choosing circle "3" makes Home show the away-from-located
        // tip.
        NearApplication.getInstance().setDefaultBizCircle(located);
        TakeoutJobsTest.click(home.findViewById(R.id.home_v_location));
        ActivityController<SelectCircleActivity> choosing = Robolectric.buildActivity(SelectCircleActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Activity circles = choosing.get();
        // The city list opens from a real touch on the circle screen's title, not from a click
        // call.
        touch(circles, R.id.tv_title);
        Activity cities = open(circles, SelectCityActivity.class);
        RecyclerView cityList = (RecyclerView) cities.findViewById(R.id.recycler_view);
        await(cityList, 3);
        TakeoutJobsTest.layOut(cities);
        TakeoutJobsTest.click(TakeoutJobsTest.withText(cityList, "北京"));
        assertEquals("110100", NearApplication.getInstance().getCurrentCity().area_id);
        assertTrue(cities.isFinishing());

        // The circle screen is paused and resumed after the city changes, before the test waits
        // for that city's circles.
        choosing.pause().resume();
        final RecyclerView circleList = (RecyclerView) circles.findViewById(R.id.recycler_view);
        TakeoutJobsTest.await(new Callable<Boolean>() {
            public Boolean call() {
                TakeoutJobsTest.layOut((Activity) circleList.getContext());
                return TakeoutJobsTest.withText(circleList, "国贸") != null;
            }
        });
        TakeoutJobsTest.click(TakeoutJobsTest.withText(circleList, "国贸"));
        // Choosing "国贸" must make circle "3" current, finish the circle screen and start Home,
        // which shows its name.
        assertEquals("3", NearApplication.getInstance().getCurrentBizCircle().id);
        assertTrue(circles.isFinishing());
        HomeActivity chosen = Robolectric.buildActivity(HomeActivity.class, shadowOf(circles).getNextStartedActivity()).setup().get();
        assertEquals("国贸", ((TextView) chosen.findViewById(R.id.home_tv_location)).getText().toString());
        assertEquals(chosen.getString(R.string.home_tv_out_circle), ((TextView) chosen.findViewById(R.id.home_tv_tip)).getText().toString());
    }

    @Test
    public void theServerSettingsPointTheAppAtAnotherServer() throws Exception {
        Backend other = Backend.start();
        try {
            TakeoutJobsTest.click(home.findViewById(R.id.ll_setting));
            SettingActivity setting = open(SettingActivity.class);
            // Five touches on the settings title open the domain switch screen.
            for (int i = 0; i < 5; i++) {
                touch(setting, R.id.tv_title);
            }
            Intent intent = shadowOf(setting).getNextStartedActivity();
            assertEquals(DomainSwitchActivity.class.getName(), intent.getComponent().getClassName());
            ActivityController<DomainSwitchActivity> switching = Robolectric.buildActivity(DomainSwitchActivity.class, intent).setup();
            Activity domains = switching.get();
            ((TextView) domains.findViewById(R.id.domain_et_haojin)).setText(other.url());
            TakeoutJobsTest.click(domains.findViewById(R.id.domain_btn_qt_test));
            TakeoutJobsTest.click(domains.findViewById(R.id.tv_close));
            switching.pause();
            assertEquals(other.url(), NearApplication.getInstance().getAppConfigDataEngine().getApiDomain());
            assertEquals(QTEnviroment.SANDBOX.getEnvUrl(), SharedPreferencesAccess.getString("API_URL", ""));
            // Back on the work server, payments leave the sandbox.
            ActivityController<DomainSwitchActivity> back = Robolectric.buildActivity(DomainSwitchActivity.class, intent).setup();
            TakeoutJobsTest.click(back.get().findViewById(R.id.domain_btn_qt_normal));
            TakeoutJobsTest.click(back.get().findViewById(R.id.tv_close));
            back.pause();
            assertEquals(QTEnviroment.WORK.getEnvUrl(), SharedPreferencesAccess.getString("API_URL", ""));
            // With the first backend stopped, the two message rows awaited next can only come from
            // the other backend.
            backend.stop();

            TakeoutJobsTest.click(home.findViewById(R.id.home_v_message));
            await((RecyclerView) open(MessageActivity.class).findViewById(R.id.recycler_view), 2);
        } finally {
            other.stop();
        }
    }

    /** A finger's tap on the middle of the view where the laid-out screen shows it. */
    private static void touch(Activity activity, int id) {
        // Laying out at height 800 first gives the view a position and size; the touch lands at
        // its centre in window coordinates, so a view at (0, 40) that is 200 wide and 100 high is
        // touched at (100, 90).
        TakeoutJobsTest.layOut(activity, 800);
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    private <T extends Activity> T open(Class<T> type) {
        return open(home, type);
    }

    /** The screen of the given type, started with the intent the other screen started. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be opened once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The clickable view holding the text, from the laid-out list. */
    private static void await(final RecyclerView list, final int rows) throws Exception {
        // Waits until the list has an adapter holding at least the given number of rows.
        TakeoutJobsTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= rows;
            }
        });
    }

    /**
     * Waits until the screen is finishing.
     */
    private static void await(final Activity closing) throws Exception {
        TakeoutJobsTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return closing.isFinishing();
            }
        });
    }
}
