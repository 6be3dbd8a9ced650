/*
 * Exercises the app's start paths under Robolectric, reusing a StartAppRun instance for setup and
 * teardown and its static helpers for placing the device, following started activities and waiting
 * on background work. Most tests first store a logged-in session through the backend so the
 * launcher skips the login, then assert on what the app saved in its config engine and on the
 * views of the activities it opens. The view helpers at the end walk a hierarchy depth first for
 * the banner pager, the visible list and the count of visible list items, so the tab checks can
 * wait for pages to load. Teardown drains the main looper and clears the static update stub before
 * stopping the backend.
 */
package com.cyrabex.near;

import static com.cyrabex.near.StartAppRun.locateAt;
import static com.cyrabex.near.StartAppRun.nextStarted;
import static com.cyrabex.near.StartAppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.data.service.json.CircleConfig;
import com.cyrabex.near.view.activity.CustomerServiceActivity;
import com.cyrabex.near.view.activity.HomeActivity;
import com.cyrabex.near.view.activity.LoginActivity;
import com.cyrabex.near.view.activity.MyOrdersActivity;
import com.cyrabex.near.view.activity.SelectCircleActivity;
import com.cyrabex.near.view.TakeoutJobsTest;
import com.cyrabex.near.view.activity.UpdateDialogActivity;
import com.cyrabex.near.view.widget.BannerViewPager;
import com.cyrabex.sdk.config.ShareConfig;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start jobs from the launcher against the backend replacement: the splash and its config,
 * a stored session, the phone login, the radar scan away from every circle, Home's tabs and
 * drawer, and Home's background work (the pay token, the update check).
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private final StartAppRun run = new StartAppRun();
    private AppConfigDataEngine settings;

    @Before
    public void pointTheAppAtTheBackend() throws Exception {
        run.pointTheAppAtTheBackend();
        settings = NearApplication.getInstance().getAppConfigDataEngine();
    }

    @After
    public void stopBackend() {
        // Pending main-thread posts run while the backend is still up.
        ShadowLooper.idleMainLooper();
        // A static on the update agent, so it would carry into the next test if left set.
        UmengUpdateAgent.availableUpdate = null;
        run.stopBackend();
    }

    @Test
    public void aStoredSessionSkipsTheLoginToHomeWithItsMessageBadgeTabsAndDrawer() throws Exception {
        storeSession();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a session stored the launcher goes straight to Home, and by then the splash has
        // stored the config values asserted next.
        Intent home = nextStarted(login);
        assertEquals("900", settings.getOrderPayTime());
        assertEquals(2000, settings.getDisplayTime());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Raised before Home is built so its message badge reads 1 when first shown.
        settings.incrementMessageCount();

        final HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) homeActivity.findViewById(R.id.message_tv_tips)).getText().toString());
        assertEquals("优惠买单", ((TextView) ((ViewGroup) homeActivity.findViewById(R.id.home_tabv_companycard)).getChildAt(0)).getText().toString());
        final View tabs = homeActivity.findViewById(R.id.home_fl_fragment);
        // For each of the four tabs: wait for a first page, lay the screen out, scroll far past
        // the list's end and wait for the item count to grow, which shows a next page was loaded.
        for (int tab : new int[]{R.id.home_tabv_companycard, R.id.home_tab_topic, R.id.home_tab_special_sale, R.id.home_tab_takeout}) {
            homeActivity.findViewById(tab).performClick();
            // Holds the first page's count for the second wait; a first page of 10 items needs
            // more than 10 after the scroll.
            final int[] firstPage = new int[1];
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return (firstPage[0] = shownItems(tabs)) > 0;
                }
            });
            // Lays Home out at height 600 through TakeoutJobsTest before the scroll, so the list
            // has a size to scroll within.
            TakeoutJobsTest.layOut(homeActivity, 600);
            // 50000 pixels exceeds any first page, so the list reaches its last item.
            shownList(tabs).scrollBy(0, 50000);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shownItems(tabs) > firstPage[0];
                }
            });
        }

        homeActivity.findViewById(R.id.home_tab_me).performClick();
        ShadowLooper.idleMainLooper();
        // The name storeSession set.
        assertEquals("好近用户", ((TextView) homeActivity.findViewById(R.id.tv_user_name)).getText().toString());
        homeActivity.findViewById(R.id.ll_my_orders).performClick();
        ShadowLooper.idleMainLooper();
        // Each click is checked through its next started intent, so the opened activities are
        // never created.
        assertEquals(MyOrdersActivity.class.getName(), shadowOf(homeActivity).getNextStartedActivity().getComponent().getClassName());
        homeActivity.findViewById(R.id.ll_customer_service).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(CustomerServiceActivity.class.getName(), shadowOf(homeActivity).getNextStartedActivity().getComponent().getClassName());

        // The first back press leaves Home open and only the second one finishes it.
        homeActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!homeActivity.isFinishing());
        homeActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(homeActivity.isFinishing());
    }

    @Test
    public void homeHandsThePayTokenToThePaySdkAndOffersTheUpdate() throws Exception {
        storeSession();
        // Set before the launcher starts so Home's update check finds an update.
        UmengUpdateAgent.availableUpdate = new UpdateResponse();
        Intent home = nextStarted(Robolectric.buildActivity(LoginActivity.class).setup().get());
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !TextUtils.isEmpty(settings.getUserPayToken());
            }
        });
        // The stored pay token must match what ShareConfig.shopLogo holds once Home has handed it
        // on.
        assertEquals(settings.getUserPayToken(), ShareConfig.shopLogo);
        // The update screen is started through the application rather than Home, so it is read
        // from the application's queue.
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpdateDialogActivity.class.getName(), update.getComponent().getClassName());
        assertTrue(settings.hasNewVersion());
    }

    @Test
    public void theSaleBannersTurnAtTheCirclesInterval() throws Exception {
        storeSession();
        // openHome relies on the session stored just above.
        final HomeActivity home = StartAppRun.openHome();
        home.findViewById(R.id.home_tab_special_sale).performClick();
        final ViewPager[] banners = new ViewPager[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                banners[0] = bannerPager(home.findViewById(R.id.home_fl_fragment));
                // Waits for a banner pager with two pages; with two, one turn moves to page 1 and
                // the next wraps back to page 0.
                return banners[0] != null && banners[0].getAdapter().getCount() == 2;
            }
        });
        // Only looper time passes, so the turns happen without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));   // the first turn, set before the interval is known
        assertEquals(1, banners[0].getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));   // the circle's banner_interval
        assertEquals(0, banners[0].getCurrentItem());
    }

    @Test
    public void aWeChatLoginLeftWithoutAuthorisingClosesItsDialogForAnotherTry() throws Exception {
        // No session is stored here, so the launcher stays on the login screen.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.get().findViewById(R.id.ll_wc_login).performClick();
        // The click shows a dialog before leaving for the login entry.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().restart().start().resume();   // back from WeChat
        // Resuming with no answer from the login entry is enough to close the dialog, so the
        // button can be pressed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCircleWithoutItsTabsGetsHomesDefaultTabs() throws Exception {
        storeSession();
        // A circle whose config is empty, set as both current and default so Home gets no tab
        // labels from it.
        BizCircle circle = new BizCircle();
        circle.id = "1";
        circle.region_conf = new CircleConfig();
        NearApplication.getInstance().setCurrentBizCircle(circle);
        NearApplication.getInstance().setDefaultBizCircle(circle);
        // Built without an intent, unlike the other tests, since the circle is set directly on the
        // application.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("买单", ((TextView) ((ViewGroup) home.findViewById(R.id.home_tabv_companycard)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aRadarScanFarFromEveryCircleOpensTheCirclePicker() throws Exception {
        storeSession();
        // Replaces the fix from setup with one the radar matches to no circle.
        locateAt(87.6, 43.8);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = nextStarted(login);
        assertEquals(SelectCircleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void thePhoneLoginRefusesABadPhoneOrCodeAndLogsInWithTheSentCode() throws Exception {
        // The build_flavor meta-data is written into the package info before LoginActivity is
        // created, so it is in place when the app reads it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("build_flavor", "qfcouldtest");
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the login form's fade-in to end before typing.
                return login.findViewById(R.id.login_v_main).getAlpha() == 1f;
            }
        });
        EditText phone = (EditText) login.findViewById(R.id.login_et_tel);
        EditText code = (EditText) login.findViewById(R.id.login_et_authcode);
        // Each step clicks and waits for the matching toast: the empty phone first, then an
        // 11-digit number the format check refuses, then a valid number that gets a code sent.
        clickAndExpectToast(login, R.id.login_tv_authcode, "请输入手机号");
        phone.setText("12345678901");
        clickAndExpectToast(login, R.id.login_tv_authcode, "手机号格式不正确");
        phone.setText("13800000000");
        clickAndExpectToast(login, R.id.login_tv_authcode, "验证码已发送");
        code.setText("1234");
        // A wrong code is refused and no cookie is stored, so the cookie stays empty.
        clickAndExpectToast(login, R.id.login_tv_login, "验证码错误");
        assertEquals("", settings.getCookie());

        // A code is asked for again before the good one is entered.
        clickAndExpectToast(login, R.id.login_tv_authcode, "验证码已发送");
        code.setText("0000");
        // The code 0000 logs in; once the radar view appears, a cookie and user id 1001 must have
        // been stored.
        login.findViewById(R.id.login_tv_login).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.findViewById(R.id.iv_radar) != null;
            }
        });
        assertNotEquals("", settings.getCookie());
        assertEquals(1001, settings.getUserId());
    }

    /**
     * Waits on the text of the latest toast, so the wait ends once the app shows the expected one
     * within waitFor's deadline.
     */
    private static void clickAndExpectToast(LoginActivity login, int button, final String toast) throws Exception {
        login.findViewById(button).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return toast.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Logs user 1001 in by phone and stores the session as a login does.
     */
    private void storeSession() throws Exception {
        // The backend session records user 1001 as a login would; the user name is set separately
        // because the Me tab check reads it.
        new Session(run.backend).logIn("13800000000");
        settings.setUserName("好近用户");
    }

    /**
     * Depth first; the first BannerViewPager found decides the result, and its vp_banner child is
     * returned even if that is null.
     */
    private static ViewPager bannerPager(View view) {
        if (view instanceof BannerViewPager) {
            return (ViewPager) view.findViewById(R.id.vp_banner);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = bannerPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first visible RecyclerView with an adapter, depth first; invisible or gone
     * subtrees are skipped.
     */
    private static RecyclerView shownList(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Sums the adapter item counts of every visible RecyclerView under the view, skipping hidden
     * subtrees; a visible list of 10 beside a hidden one of 20 counts 10.
     */
    private static int shownItems(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // A counted list is not searched further, so nested lists inside it add nothing.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return ((RecyclerView) view).getAdapter().getItemCount();
        }
        int items = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                items += shownItems(((ViewGroup) view).getChildAt(i));
            }
        }
        return items;
    }
}
