/*
 * Drives the app's pay-bill, coupon, company-card, shop-pick and scan screens under Robolectric
 * against a local backend started for each test. Setup logs in through Session and fixes the
 * location and business circle in the NearApplication singleton before any screen is built. The
 * tests tap views, turn each started intent into a real activity with open, and poll with
 * StartAppRun.waitFor or next, because the app's requests answer asynchronously. The cashier is
 * never driven in the bill test: answerCashier calls the pay fragment's onActivityResult directly,
 * and paidAtCashier first marks the order paid on the backend so the success page loads it as
 * paid.
 */
package com.cyrabex.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.TakeoutJobsTest;
import com.cyrabex.near.view.adapter.AbRecycleViewAdapter;
import com.cyrabex.near.view.activity.CardGuideActivity;
import com.cyrabex.near.view.activity.CompanyCardActivity;
import com.cyrabex.near.view.activity.CouponActivity;
import com.cyrabex.near.view.activity.HomeActivity;
import com.cyrabex.near.view.activity.OpenCardActivity;
import com.cyrabex.near.view.activity.OpenCardEmailActivity;
import com.cyrabex.near.view.activity.OpenCardEmailSendActivity;
import com.cyrabex.near.view.activity.OpenCompanyActivity;
import com.cyrabex.near.view.activity.OpenCompanyCommitSuccessActivity;
import com.cyrabex.near.view.activity.PayBillOrderActivity;
import com.cyrabex.near.view.activity.PayBillSearchActivity;
import com.cyrabex.near.view.activity.PayBillSuccessActivity;
import com.cyrabex.near.view.activity.ShopListActivity;
import com.cyrabex.near.view.fragment.CouponListFragment;
import com.cyrabex.near.view.fragment.PayBillSearchFragment;
import com.cyrabex.near.view.fragment.ShopListFragment;
import com.cyrabex.sdk.activity.CashierActivity;
import com.dtr.zxing.activity.CaptureActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.Backend;
import backend.Session;

/**
 * The pay-bill, coupon, company-card, shop-pick and scan jobs against the backend replacement, as
 * user 1001 (phone 13800000000) in the business circle 1: the pay-bill tab and the scan from Home,
 * other screens opened by the intent that IntentHelper builds for them.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBillJobsTest {
    private Backend backend;
    private Session session;
    /**
     * A bare Activity used only as a context: the intents that IntentHelper starts from it are
     * read back through its shadow.
     */
    private Activity home;

    @Before
    public void startAtHome() throws Exception {
        // A fresh backend for each test, stopped in stopBackend, so orders and coupons never carry
        // over between tests.
        backend = Backend.start();
        session = new Session(backend);
        // Runs before the login and before any screen, so the app's settings already hold the
        // backend's address when the first request goes out.
        Session.pointTheAppAt(backend);
        // Granted up front so the screens that check location and phone-state permissions go ahead
        // without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // The user's position matches the circle's coordinates set below.
        StartAppRun.locateAt(121.5050, 31.2400);
        // logIn also stores the session cookie and user id in the app's config, so the app's own
        // requests run as this user.
        session.logIn("13800000000");
        BizCircle circle = new BizCircle();
        circle.id = "1";
        circle.longitude = "121.5050";
        circle.latitude = "31.2400";
        NearApplication.getInstance().setCurrentBizCircle(circle);
        // setup takes the activity through create, start and resume.
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void homesPayBillTabShowsTheCardGuideOnceAndTheSearchKeepsItsWordsTillCleared() throws Exception {
        HomeActivity home = StartAppRun.openHome();
        tap(home, R.id.home_tabv_companycard);
        // The card guide is started for a result, so it is read from the for-result queue.
        CardGuideActivity guide = open(CardGuideActivity.class, shadowOf(home).getNextStartedActivityForResult().intent);
        tap(guide, R.id.guide_iv_close);
        assertTrue(guide.isFinishing());

        tap(home, R.id.view_up_search);
        // Kept so the search screen can be opened a second time with the same intent.
        Intent searchIntent = shadowOf(home).getNextStartedActivity();
        // The controller is kept so this search can be paused and stopped before the second one
        // opens.
        ActivityController<PayBillSearchActivity> searching = Robolectric.buildActivity(PayBillSearchActivity.class, searchIntent).setup();
        final PayBillSearchActivity search = searching.get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("咖啡");
        // The search action is what the keyboard's search key sends.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView list = search.findViewById(R.id.recycler_view);
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
        // Laid out 800 pixels high so the rows and the box have window positions to compare; index
        // 1 of each location array is the y coordinate.
        TakeoutJobsTest.layOut(search, 800);
        int[] row = new int[2], field = new int[2];
        list.getChildAt(0).getLocationInWindow(row);
        box.getLocationInWindow(field);
        assertTrue(row[1] >= field[1] + box.getHeight());   // the first result leaves the typed word whole
        PayBillSearchFragment fragment = (PayBillSearchFragment) search.getSupportFragmentManager().getFragments().get(0);
        // Clicking the first result opens that shop's pay-bill order screen.
        fragment.onItemClick2(0);
        assertEquals(PayBillOrderActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        searching.pause().stop();

        PayBillSearchActivity again = open(PayBillSearchActivity.class, searchIntent);
        ListView words = again.findViewById(R.id.lv_search_words);
        // The history's first word is the same text payBillAt expects as shop 202's title, not the
        // word typed in the first search.
        assertEquals("山间咖啡", words.getAdapter().getItem(0));
        EditText nextWord = again.findViewById(R.id.et_search);
        nextWord.setText("茶");
        // Typing alone leaves the stored words unchanged.
        assertEquals("山间咖啡", NearApplication.getInstance().getTags().get(0));
        nextWord.setText("");
        nextWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty box is refused with a toast and no search.
        assertEquals(string(R.string.public_toast_search_not_empty), ShadowToast.getTextOfLatestToast());
        ((PayBillSearchFragment) again.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // The fragment's refresh empties the stored words.
        assertEquals(0, NearApplication.getInstance().getTags().size());
    }

    @Test
    public void aBillIsPaidThroughTheCashierAndItsSuccessPageShowsThePayState() throws Exception {
        final PayBillOrderActivity order = payBillAt("202");
        tap(order, R.id.common_v_submit);
        // Submitting with no amount is refused with a toast.
        assertEquals(string(R.string.money_format_error), ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.buy_et_consume)).setText(".");   // a lone dot is no amount yet
        assertEquals("¥ 0.00", text(order, R.id.pay_tv_price));

        ((EditText) order.findViewById(R.id.buy_et_consume)).setText("100");
        // The field rewrites the typed amount with the currency prefix.
        assertEquals("¥ 100", ((EditText) order.findViewById(R.id.buy_et_consume)).getText().toString());
        tap(order, R.id.common_v_submit);
        // next waits until the order request has answered and the cashier is started.
        Intent cashier = next(order);
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        // The newest order in the listing is the one just placed: 100 typed, 92 recorded.
        JSONObject placed = session.call("GET", "/trade/api/order/near_orders?bottom_id=0&pagesize=10", null).getJSONArray("orders").getJSONObject(0);
        final String orderId = placed.getString("order_id");
        assertEquals(92.0, placed.getDouble("price"), 0.001);

        // Pay result 2 is the not-paid answer; the pay screen stays, so the next submit places a
        // second order.
        answerCashier(order, 2, orderId);

        tap(order, R.id.common_v_submit);
        next(order);
        // Read again after the second submit, since that order is now the newest and is the one
        // paid.
        final String paidId = session.call("GET", "/trade/api/order/near_orders?bottom_id=0&pagesize=10", null)
                .getJSONArray("orders").getJSONObject(0).getString("order_id");
        PayBillSuccessActivity success = paidAtCashier(order, paidId);
        assertEquals(paidId, text(success, R.id.success_tv_ordernum));
        // The success page shows the recorded 92, not the typed 100.
        assertEquals("¥ 92.00", text(success, R.id.success_tv_pay));
        assertTrue(success.findViewById(R.id.success_v_share).isShown());
    }

    @Test
    public void myCouponsFromTheDrawerArePagedAndAChosenOneLowersTheBillUpToTheSuccessPage() throws Exception {
        for (int sale = 405; sale <= 409; sale++) {   // two coupons for each paid order
            // Each order is marked paid on the backend before its coupons are claimed.
            String paid = session.call("POST", "/trade/api/order/special_sale_buy", "activity_id=" + sale + "&amount=1&mobile=13800000000").getString("order_id");
            backend.setPaid(paid);
            session.call("POST", "/trade/api/obtain_coupon", "order_id=" + paid);
        }
        // amount is the count of valid coupons; with at least ten from the loop it must exceed
        // ten, so the list needs more than one page.
        final int usable = session.call("GET", "/trade/api/query_coupon?valid=1&offset=0&pagesize=50", null).getInt("amount");
        assertTrue(usable > 10);
        HomeActivity home = StartAppRun.openHome();
        tap(home, R.id.ll_coupon);
        final CouponActivity coupons = open(CouponActivity.class, shadowOf(home).getNextStartedActivity());
        final RecyclerView list = coupons.findViewById(R.id.recycler_view);
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first page holds ten coupons.
                return list.getAdapter() != null && ((AbRecycleViewAdapter) list.getAdapter()).getContentItemCount() == 10;
            }
        });
        TakeoutJobsTest.layOut(coupons, 600);
        // Scrolling far past the end reaches the bottom, which makes the list load the next page.
        list.scrollBy(0, 50000);
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Done once every usable coupon is listed.
                return ((AbRecycleViewAdapter) list.getAdapter()).getContentItemCount() == usable;
            }
        });
        tap(coupons, R.id.tv_close);
        assertTrue(coupons.isFinishing());

        PayBillOrderActivity order = payBillAt("202");
        ((EditText) order.findViewById(R.id.buy_et_consume)).setText("100");
        tap(order, R.id.rl_choose_coupon);
        // Runs the fragment transaction, so the chooser is in the container before it is looked
        // up.
        ShadowLooper.idleMainLooper();
        final CouponListFragment chooser = (CouponListFragment) order.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rows = chooser.getView().findViewById(R.id.recycler_view);
                return rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2;
            }
        });
        RecyclerView rows = chooser.getView().findViewById(R.id.recycler_view);
        // Measured and laid out at 480 by 800 so view holders exist for the visible rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        int first = 0;
        // Skips rows without a price view, so the first row that is a coupon gets the click.
        while (rows.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.coupon_tv_price) == null) {
            first++;
        }
        rows.findViewHolderForAdapterPosition(first).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("¥ 82.00", text(order, R.id.pay_tv_price));   // 92 after the shop's discount, less the newest coupon's 10

        // The cashier, the pay order and the success page take the order's coupon off too.
        tap(order, R.id.common_v_submit);
        final CashierActivity cashier = open(CashierActivity.class, next(order));
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The cashier's own format has no space after the currency sign, unlike the pay
                // screen.
                return "¥82.00".equals(text(cashier, com.cyrabex.sdk.R.id.tv_pay_amt_qt));
            }
        });
        // The cashier finishes once paying is done, and its result intent carries the order id.
        cashier.findViewById(com.cyrabex.sdk.R.id.btn_pay_qt).performClick();
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cashier.isFinishing();
            }
        });
        // The order id from the cashier's result is the one marked paid and answered.
        PayBillSuccessActivity success = paidAtCashier(order, shadowOf(cashier).getResultIntent().getStringExtra("order_id"));
        assertEquals("¥ 82.00", text(success, R.id.success_tv_pay));
    }

    @Test
    public void theCardFromTheDrawerIsShownAndAnotherUserAppliesOrRegistersACompany() throws Exception {
        HomeActivity home = StartAppRun.openHome();
        tap(home, R.id.ll_company_card);
        final CompanyCardActivity card = open(CompanyCardActivity.class, shadowOf(home).getNextStartedActivity());
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The card number carries user 1001's id.
                return text(card, R.id.card_tv_num).contains("C1001");
            }
        });

        // A new session for another phone; its login replaces the app's cookie and user id, so the
        // next screens run as that user.
        session = new Session(backend);
        session.logIn("13900000000");
        tap(home, R.id.ll_company_card);   // a user without a card has a temporary one
        final CompanyCardActivity temporary = open(CompanyCardActivity.class, shadowOf(home).getNextStartedActivity());
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A temporary card's number is NO.T followed by digits.
                return text(temporary, R.id.card_tv_num).matches("NO\\.T\\d+");
            }
        });
        // A fixed prefix followed by a date in yyyy-MM-dd form.
        assertTrue(text(temporary, R.id.card_tv_time).matches("有效期至\\d{4}-\\d\\d-\\d\\d"));
        // Card type 2 is stored in the app's config before the open-card screen reads it.
        NearApplication.getInstance().getAppConfigDataEngine().setCardType(2);
        IntentHelper.getInstance().openOpenCard(home);
        final OpenCardActivity companies = open(OpenCardActivity.class, shadowOf(home).getNextStartedActivity());
        final RecyclerView list = companies.findViewById(R.id.recycler_view);
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until at least three companies are listed.
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= 3;
            }
        });
        // Opens the email step for company 601.
        IntentHelper.getInstance().openCardEmail(companies, "601");
        OpenCardEmailActivity email = open(OpenCardEmailActivity.class, shadowOf(companies).getNextStartedActivity());
        tap(email, R.id.company_tv_verify);
        // Verifying with no address is refused with a toast.
        assertEquals(string(R.string.email_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) email.findViewById(R.id.company_et_email)).setText("me@near.example");
        tap(email, R.id.company_tv_verify);
        // next waits for the request, then the sent screen opens.
        final OpenCardEmailSendActivity sent = open(OpenCardEmailSendActivity.class, next(email));
        assertEquals("me@near.example", text(sent, R.id.email_tv_email));
        tap(sent, R.id.email_tv_complete);
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Completing before the address is verified ends with the verify-error toast.
                return string(R.string.email_verify_error).equals(ShadowToast.getTextOfLatestToast());
            }
        });

        tap(companies, R.id.open_tv_company);
        OpenCompanyActivity company = open(OpenCompanyActivity.class, shadowOf(companies).getNextStartedActivity());
        tap(company, R.id.company_tv_commit);
        // Committing with empty fields is refused with a toast.
        assertEquals(string(R.string.open_company_info_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) company.findViewById(R.id.company_et_name)).setText("东方设计二部");
        ((EditText) company.findViewById(R.id.company_et_address)).setText("陆家嘴路20号");
        ((EditText) company.findViewById(R.id.company_et_phone)).setText("13900000000");
        tap(company, R.id.company_tv_commit);
        // A full form opens the commit-success screen.
        assertEquals(OpenCompanyCommitSuccessActivity.class.getName(), next(company).getComponent().getClassName());
    }

    @Test
    public void aShopPickedForAPostShowsItsDistanceFromTheUserAndGoesBackToItsCaller() throws Exception {
        StartAppRun.openHome();   // locates the user at shop 201
        // Started for a result from the bare activity, for circle 1.
        IntentHelper.getInstance().openShopListForResult(home, "1");
        final ShopListActivity shops = open(ShopListActivity.class, shadowOf(home).getNextStartedActivityForResult().intent);
        final RecyclerView list = shops.findViewById(R.id.recycler_view);
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
        TakeoutJobsTest.layOut(shops, 800);
        // The row at adapter position 1 shows its distance from the located user.
        assertEquals("140m", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.shop_tv_dis)).getText().toString());
        ((ShopListFragment) shops.getSupportFragmentManager().getFragments().get(0)).onShopClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(shops).getResultCode());
        assertTrue(shadowOf(shops).getResultIntent().getStringExtra("name").length() > 0);
        assertTrue(shops.isFinishing());
    }

    @Test
    public void aCodeScannedFromHomesTitleBarIsAnsweredByTheQrcodeOperation() throws Exception {
        HomeActivity home = StartAppRun.openHome();
        tap(home, R.id.iv_title_right);
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result is put on the intent up front, so the capture screen handles "abc" as if
        // it had been scanned.
        final CaptureActivity scanner = open(CaptureActivity.class, scan.putExtra(CaptureActivity.SCAN_RESULT, "abc"));
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The message is read from the first child of the activity's content view.
                return "无法识别的二维码".equals(((TextView) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0))
                        .getText().toString());
            }
        });
    }

    /** Opens the pay-bill screen of a shop the way a banner's "cdc_detail" hop link does. */
    private PayBillOrderActivity payBillAt(String shopId) throws Exception {
        // The same hop link a banner carries; the manifest must resolve it to the pay-bill screen.
        IntentHelper.getInstance().openUri(home, "Near://cdc_detail?shop_id=" + shopId);
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(PayBillOrderActivity.class.getName(),
                home.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The link intent is implicit; setClass gives it the component that buildActivity needs.
        final PayBillOrderActivity order = open(PayBillOrderActivity.class, link.setClass(home, PayBillOrderActivity.class));
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The shop's title shows once its details have loaded.
                return "山间咖啡".equals(text(order, R.id.tv_title));
            }
        });
        return order;
    }

    /** The cashier's answer to the pay screen, as it returns it: pay_result 1 paid, 2 not. */
    private void answerCashier(PayBillOrderActivity order, int payResult, String orderId) {
        // Request code 1 and RESULT_OK go straight to the pay screen's first fragment, as if the
        // cashier had returned.
        order.getSupportFragmentManager().getFragments().get(0).onActivityResult(1, Activity.RESULT_OK,
                new Intent().putExtra("pay_result", payResult).putExtra("order_id", orderId));
        // Runs whatever the answer posted, such as starting the next screen.
        ShadowLooper.idleMainLooper();
    }

    /** The order paid and the cashier's paid answer handed back: the success page that the pay screen opens, loaded. */
    private PayBillSuccessActivity paidAtCashier(PayBillOrderActivity order, String payOrderId) throws Exception {
        // Marked paid before the answer, so the success page's query already finds the order paid.
        backend.setPaid(payOrderId);
        answerCashier(order, 1, payOrderId);
        // A paid answer makes the pay screen start the success page.
        final PayBillSuccessActivity success = open(PayBillSuccessActivity.class, shadowOf(order).getNextStartedActivity());
        StartAppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The content view shows once the order's details have loaded.
                return success.findViewById(R.id.content).isShown();
            }
        });
        return success;
    }

    /** A tap, then the main looper run, as ButterKnife's click debounce lets the next tap through only after it. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume; idling the looper then runs
        // work posted during those steps.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next activity the app starts, once its requests are answered. */
    private static Intent next(Activity from) throws Exception {
        // Up to 300 tries 30 ms apart, about nine seconds; each try runs the main looper so
        // request callbacks posted from other threads get to start the next screen.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(from).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(30);
        }
        throw new AssertionError("nothing started");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
