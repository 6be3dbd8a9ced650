/*
 * Runs the app's main screen: a bottom tab fragment, a right-side navigation drawer fragment, a
 * title bar whose right side depends on a mode, a message badge and a timed tip banner about the
 * located business circle. onCreate first handles any push payload, then binds views and registers
 * on EventBus. When opened with from_page 0, it either starts locating or checks the located
 * circle against the current one. initPage then adds both fragments, starts the HomePresenter and
 * registers a local "exist" receiver that finishes the screen. Location results flow from the
 * permission request to LocationComponent, then to onLocationResult and
 * LocationPresenter.loadBizCircle, and onDestroy undoes each registration.
 */
package com.cyrabex.near.view.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.cyrabex.near.R;
import com.cyrabex.near.app.LocationComponent;
import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.data.service.json.MessageSimple;
import com.cyrabex.near.data.service.json.PushMessage;
import com.cyrabex.near.presenter.HomePresenter;
import com.cyrabex.near.presenter.LocationPresenter;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.Toaster;
import com.cyrabex.near.utils.Utils;
import com.cyrabex.near.view.fragment.HomeNavigationFragment;
import com.cyrabex.near.view.fragment.HomeTabFragment;
import com.cyrabex.near.view.view.HomeView;
import com.cyrabex.near.view.view.LocationView;
import com.cyrabex.near.view.viewmodel.MessageViewModel;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Serves as its own drawer listener, as the location callback, and as the view for both
 * HomePresenter and LocationPresenter.
 */
public class HomeActivity extends NearActivity implements DrawerLayout.DrawerListener,
        LocationComponent.LocationResultCallBack, HomeView, LocationView {
    /**
     * The view fields below are filled by HomeActivity$$ViewInjector during ButterKnife.inject in
     * onCreate. They are null before that call.
     */
    RelativeLayout rootLayout;

    FrameLayout fragmentContainer;

    DrawerLayout drawerLayout;

    View titleView;

    View locationView;

    TextView locationText;

    TextView titleRightText;

    ImageView titleRightIcon;

    TextView messagePointText;

    View messageView;

    View tipView;

    TextView tipText;

    /**
     * Push message types for which handlePushMessage also logs the message id with the open-app
     * event.
     */
    private final int defaultType = 0;
    private final int openAppType = 25;

    /**
     * Title modes passed to updateTitleMode and stored in currentMode. Being final with constant
     * initializers, they can serve as case labels in its switch.
     */
    public final int modeHome = 0;
    public final int modeNearby = 1;
    public final int modeMessage = 2;
    public final int modeBar = 3;
    public final int modeTopic = 4;

    /**
     * Created together with handler in showTip and cancelled through it in hideTip and onDestroy.
     */
    private Runnable hideTipRunnable;

    private HomeNavigationFragment navigationFragment;

    private HomeTabFragment tabFragment;

    /**
     * Starts at 0, so the first back press is always more than a second after it and only shows
     * the exit toast.
     */
    private long lastBackPressTime;

    private HomePresenter homePresenter;

    private LocationPresenter locationPresenter;

    /**
     * Read by onScanClicked to choose between topic creation and scanning.
     */
    private int currentMode = 0;

    /**
     * Handed to the tab fragment only when showTabFragment first creates it. A topic push handled
     * in onCreate sets it before initPage runs, so that fragment starts on the topic tab; set
     * later, from onNewIntent, it has no effect on the existing fragment.
     */
    public int selectedTab = 0;

    /**
     * Non-null only while an auto-hide of the tip is pending; showTip schedules a new hide only
     * when this is null.
     */
    private Handler handler;

    private LocalBroadcastManager localBroadcastManager = null;

    private MyBroadcastReceiver exitReceiver = null;

    private int fromPage;

    /**
     * Makes onLocationResult call loadBizCircle at most once for this activity.
     */
    private boolean locationRequested = false;

    /**
     * Fetched from the application on the first permission grant and kept for the listener removal
     * in onDestroy.
     */
    LocationComponent locationComponent = null;

    /**
     * Stores fromPage as "from_page"; onCreate starts its locate logic only when this is 0, which
     * is also the value read when the extra is absent.
     */
    public static Intent createIntent(Context context, int fromPage) {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        intent.putExtra("from_page", fromPage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView because it only sets selectedTab and opens other screens, and
        // does not touch any view.
        handlePushIntent(getIntent());

        setContentView(R.layout.activity_main);

        // Must come before anything that uses the view fields, including initPage and the tip
        // calls in checkLocateBizCircle.
        ButterKnife.inject(this);

        // Enables the @Subscriber methods below for the tags they name; onDestroy unregisters.
        EventBus.getDefault().register(this);

        NearApplication application = NearApplication.getInstance();
        application.onHomeCreated();
        application.getAppConfigDataEngine().setRadarShown(true);

        fromPage = getIntent().getIntExtra("from_page", 0);

        // Only when from_page is 0 (the default) does the screen locate the user or compare
        // circles.
        if (fromPage == 0) {
            final BizCircle bizCircle = NearApplication.getInstance().getDefaultBizCircle();
            // An empty default circle id or "-1" means there is no usable located circle, so
            // location is started. Any other id, such as "12", goes straight to the circle
            // comparison.
            if (TextUtils.isEmpty(bizCircle.id) || "-1".equals(bizCircle.id)) {
                // The presenter must exist before requestLocationPermission, because a granted
                // location result ends in locationPresenter.loadBizCircle.
                locationPresenter = DaggerPresenterComponent.newBuilder().build().radarScanLocationPresenter();
                locationPresenter.attachView(this);
                locationPresenter.start();

                requestLocationPermission();
            } else {
                checkLocateBizCircle();
            }
        }

        initPage();
    }

    /**
     * getContext returns this activity, so the instanceof check passes here. Both location
     * permissions are requested; on grant this activity is added as a result listener and locating
     * starts, with the outcome arriving in onLocationResult. On denial the result is only logged,
     * and no tip is shown.
     */
    private void requestLocationPermission() {
        if (getContext() instanceof NearActivity) {
            ((NearActivity) getContext()).requestPermission(getString(R.string.permission_location), new NearActivity.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Timber.i("----授予权限----");

                            // Reuses the component when an earlier grant already fetched it.
                            if (locationComponent == null) {
                                locationComponent = NearApplication.getInstance().getLocationComponent();
                            }

                            locationComponent.addResultListener(HomeActivity.this);

                            locationComponent.startLocation();
                        }

                        @Override
                        public void onDenied() {
                            Timber.i("----禁止权限----");
                        }
                    },
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handlePushIntent(intent);
    }

    /**
     * Acts only when the boolean extra "push" is true; the payload is the JSON string in
     * "serverMessage".
     */
    private void handlePushIntent(Intent intent) {
        if (intent.getBooleanExtra("push", false)) {
            String pushMsg = intent.getStringExtra("serverMessage");

            handlePushMessage(pushMsg);
        }
    }

    private void initPage() {
        showTabFragment();
        showNavigationFragment();

        // Locked closed so the user cannot swipe the drawer open. openDrawer still opens it
        // programmatically, onDrawerOpened unlocks it, and onDrawerClosed locks it again.
        drawerLayout.setDrawerListener(this);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        homePresenter = DaggerPresenterComponent.newBuilder().build().homePresenter();
        homePresenter.attachView(this);
        // start comes before refreshHome, and both run after attachView so the presenter has its
        // view.
        homePresenter.start();
        homePresenter.refreshHome();

        // Seeds the badge with the stored count; later changes arrive through the "message_count"
        // subscriber.
        changeMessagePoint(NearApplication.getInstance().getAppConfigDataEngine().getMessageCount());

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("exist");
        exitReceiver = new MyBroadcastReceiver();
        // The receiver finishes this activity when a local broadcast with action "exist" arrives,
        // and onDestroy unregisters it.
        localBroadcastManager.registerReceiver(exitReceiver, intentFilter);
    }

    /**
     * Creates and adds the tab fragment only on the first call; later calls do nothing while the
     * field is set. The field is assigned at once, even though commit runs the transaction
     * asynchronously.
     */
    public void showTabFragment() {
        if (tabFragment == null) {
            tabFragment = new HomeTabFragment();
            tabFragment.setLastStayViewId2(selectedTab);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(R.anim.fragments_transition_in, R.anim.fragments_transition_out);
            ft.replace(R.id.home_fl_bottom, tabFragment);
            ft.commit();
        }
    }

    /**
     * Like showTabFragment, adds the drawer's navigation fragment only once, into
     * R.id.home_fl_navigation.
     */
    public void showNavigationFragment() {
        if (navigationFragment == null) {
            navigationFragment = new HomeNavigationFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(R.anim.fragments_transition_in, R.anim.fragments_transition_out);
            ft.replace(R.id.home_fl_navigation, navigationFragment);
            ft.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        NearApplication application = NearApplication.getInstance();

        // A change made elsewhere, for example in the circle picker, shows up as a mismatch
        // between the displayed title and the current circle's title.
        if (isCircleChanged()) {
            // With no circle info, the screen shows a toast and returns early, which also skips
            // the settings dot refresh at the end.
            if (application.getBizCircleInfo() == null) {
                showToast("接口返回数据有误，切换商圈失败");
                return;
            }

            if (tabFragment != null) {
                tabFragment.refreshTabs();
            } else {
                showTabFragment();
            }
            checkLocateBizCircle();
        }

        // Re-reads the new-version flag on every resume so the settings dot follows it.
        showSettingPoint(NearApplication.getInstance().getAppConfigDataEngine().hasNewVersion());
    }

    private void checkLocateBizCircle() {
        // Hiding first also cancels any pending auto-hide, so a tip shown below starts a fresh 5
        // second timer.
        hideTip();

        NearApplication application = NearApplication.getInstance();
        String locateBizCircleId = application.getDefaultBizCircle().id;
        String currentBizCircleId = application.getCurrentBizCircle().id;
        Timber.i("locateBizCircleId------->" + locateBizCircleId);
        // Located "-1" shows the locate-error tip. Located "-2", or an id that differs from the
        // current one (say "12" against "15"), shows the out-of-circle tip. A matching id leaves
        // the tip hidden, and so does a null located id, which fits none of the branches.
        if ((locateBizCircleId != null && "-1".equals(locateBizCircleId))) {
            showTip(getResources().getString(R.string.home_locate_error));
        } else if (("-2".equals(locateBizCircleId)) || (locateBizCircleId != null && !locateBizCircleId.equals(currentBizCircleId))) {
            showTip(getResources().getString(R.string.home_tv_out_circle));
        } else if (locateBizCircleId != null && locateBizCircleId.equals(currentBizCircleId)) {
            hideTip();
        }
    }

    /**
     * The hide timer is scheduled only when none is pending. A second call while the tip is up
     * changes the text without extending the 5000 ms; for example, a call at 3 s after the first
     * still hides at 5 s.
     */
    private void showTip(String tipContent) {
        tipView.setVisibility(View.VISIBLE);
        tipText.setText(tipContent);

        if (handler == null) {
            handler = new Handler();
            hideTipRunnable = new Runnable() {
                @Override
                public void run() {
                    hideTip();
                }
            };
            handler.postDelayed(hideTipRunnable, 5000);
        }
    }

    /**
     * Also run by hideTipRunnable itself. Clearing handler lets the next showTip schedule a new
     * timer.
     */
    final void hideTip() {
        tipView.setVisibility(View.GONE);
        if (null != handler) {
            handler.removeCallbacks(hideTipRunnable);
            handler = null;
        }
    }

    /**
     * Called by the tip's close button through the injector.
     */
    void dismissTip() {
        hideTip();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Leaves the drawer closed when the user comes back; onDrawerClosed then locks it again.
        closeDrawer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Persists the application's data whenever the system asks for instance state.
        NearApplication.getInstance().saveData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the tab fragment.
        tabFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Order: stop the presenter, then drop the EventBus, timer, broadcast and location
        // registrations, so none of them calls back into a destroyed activity, then clear Fresco's
        // memory caches before super.onDestroy.
        if (homePresenter != null) homePresenter.stop();

        EventBus.getDefault().unregister(this);

        // Removes a pending auto-hide so hideTip does not run on views after destroy.
        if (null != handler && null != hideTipRunnable) {
            handler.removeCallbacks(hideTipRunnable);
            handler = null;
        }


        // localBroadcastManager is always set here because initPage runs in every onCreate.
        localBroadcastManager.unregisterReceiver(exitReceiver);

        exitReceiver = null;

        localBroadcastManager = null;

        if (locationComponent != null) {
            locationComponent.removeResultListener(this);
        }
        locationComponent = null;

        Fresco.getImagePipeline().clearMemoryCaches();

        super.onDestroy();
    }

    /**
     * Compares the displayed title with the current circle's title: displayed "A" against current
     * "B" is true, but an empty current title is always false.
     */
    public boolean isCircleChanged() {
        String circleName = locationText.getText().toString();
        String currentBizcircleName = NearApplication.getInstance().getCurrentBizCircle().title;

        return !TextUtils.isEmpty(currentBizcircleName) && !circleName.equals(currentBizcircleName);
    }

    /**
     * Stores the mode for onScanClicked and shows the current circle's title, or a placeholder
     * when it has none. The title bar is made visible first and hidden only for modeBar. Home and
     * nearby show the scan icon only when the config flag allows it, message hides the icon, and
     * topic shows the add icon. An unknown mode leaves the right-side views as they were.
     */
    public void updateTitleMode(int imMode) {
        currentMode = imMode;

        BizCircle currentBizcircle = NearApplication.getInstance().getCurrentBizCircle();
        if (currentBizcircle == null || TextUtils.isEmpty(currentBizcircle.title)) {
            locationText.setText("选择商圈");
        } else {
            locationText.setText(currentBizcircle.title);
        }

        titleView.setVisibility(View.VISIBLE);

        switch (imMode) {
            case modeHome:
                titleRightText.setVisibility(View.GONE);
                if (!NearApplication.getInstance().getAppConfigDataEngine().isScanIconShown()) {
                    titleRightIcon.setVisibility(View.GONE);
                } else {
                    titleRightIcon.setVisibility(View.VISIBLE);
                    titleRightIcon.setImageResource(R.drawable.ic_saomiao);
                }
                messageView.setVisibility(View.VISIBLE);
                break;
            case modeNearby:
                titleRightText.setVisibility(View.GONE);
                if (!NearApplication.getInstance().getAppConfigDataEngine().isScanIconShown()) {
                    titleRightIcon.setVisibility(View.GONE);
                } else {
                    titleRightIcon.setVisibility(View.VISIBLE);
                    titleRightIcon.setImageResource(R.drawable.ic_saomiao);
                }
                messageView.setVisibility(View.VISIBLE);
                break;
            case modeMessage:
                titleRightText.setVisibility(View.GONE);
                titleRightIcon.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                break;
            case modeBar:
                titleView.setVisibility(View.GONE);
                break;
            case modeTopic:
                titleRightText.setVisibility(View.GONE);
                titleRightIcon.setVisibility(View.VISIBLE);
                titleRightIcon.setImageResource(R.drawable.ic_add);
                messageView.setVisibility(View.VISIBLE);
                break;

        }
    }

    public void closeDrawer() {
        drawerLayout.closeDrawers();
    }

    /**
     * Refreshes the drawer's logged-in or logged-out view before opening it from the right;
     * nothing happens while navigationFragment is null.
     */
    public void openDrawer() {
        if (navigationFragment != null) {
            if (Utils.hasActiveSession()) {
                navigationFragment.showLoggedInView();
            } else {
                navigationFragment.showLoggedOutView();
            }


            drawerLayout.openDrawer(Gravity.RIGHT);
        }

    }

    /**
     * Click handler for the title's right icon, bound by the injector. Topic mode opens topic
     * creation, and any other mode opens the scanner; each logs its own analytics event.
     */
    void onScanClicked() {
        if (currentMode == modeTopic) {
            MobclickAgent.onEvent(this, "create_topic");
            IntentHelper.getInstance().openCreateTopic(this);
        } else {
            MobclickAgent.onEvent(this, "scan");
            IntentHelper.getInstance().openCapture(this);
        }
    }

    /**
     * Click handler for the location area; opens the circle picker.
     */
    void onLocationClicked() {
        MobclickAgent.onEvent(this, "change_location");
        IntentHelper.getInstance().openSelectCircle(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // a second back press within one second exits the app
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // With presses at 0 ms and 600 ms, the gap of 600 is at most 1000, so the data is
            // saved and the app exits. With presses at 0 and 1500, the second press only shows the
            // toast again and becomes the new reference time.
            if (currentTime - lastBackPressTime > 1000) {
                Toaster.showShortToast(this, "再按一次返回键退出好近...");
                lastBackPressTime = currentTime;
                return true;
            } else {
                // Saves before exitApp so the exit does not lose the application's data; the event
                // still falls through to super.onKeyDown afterwards.
                NearApplication.getInstance().saveData();
                NearApplication.getInstance().exitApp();
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showToast(String toastText) {
        Toaster.showShortToast(getContext(), toastText);
    }

    /**
     * Loading and message callbacks from the presenter interfaces have no visible effect on this
     * screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String text, boolean isScucess) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Returns the activity itself, which is why the instanceof check in requestLocationPermission
     * holds.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Called through the "message_count" tag and directly. A count of 0 with the badge bound
     * clears the stored count and hides the badge. A nonzero count such as 3 shows "3". While the
     * badge is unbound, nothing happens.
     */
    @Subscriber(tag = "message_count")
    public void changeMessagePoint(int count) {
        if (count == 0 || messagePointText == null) {
            if (count <= 0 && messagePointText != null) {
                NearApplication.getInstance().getAppConfigDataEngine().clearMessageCount();
                messagePointText.setVisibility(View.GONE);
            }
        } else {
            messagePointText.setVisibility(View.VISIBLE);
            messagePointText.setText(String.valueOf(count));
        }
    }

    /**
     * Only a true value with both fragments present has an effect: it lights the drawer's order
     * dot and the Me tab dot. false does nothing, and clearing goes through clearOrderPoint.
     */
    @Subscriber(tag = "new_order")
    public void showOrderPoint(boolean isShow) {
        if (isShow && navigationFragment != null && tabFragment != null) {
            navigationFragment.showPointOrder();
            tabFragment.showPointMe();
        }
    }

    /**
     * Hides only the drawer's order dot; the Me tab dot is settled in onDrawerClosed.
     */
    public void clearOrderPoint() {
        if (navigationFragment != null) {
            navigationFragment.hidePointOrder();
        }
    }

    /**
     * Same rule as showOrderPoint, but for the drawer's coupon dot.
     */
    @Subscriber(tag = "new_coupon")
    public void showCouponPoint(boolean isShow) {
        if (isShow && navigationFragment != null && tabFragment != null) {
            navigationFragment.showPointCoupon();
            tabFragment.showPointMe();
        }
    }

    public void clearCouponPoint() {
        if (navigationFragment != null) {
            navigationFragment.hidePointCoupon();
        }
    }

    /**
     * Called on every resume and through the "has_update" tag. true with both fragments lights the
     * drawer's settings dot and the Me tab dot; any other case hides the settings dot.
     */
    @Subscriber(tag = "has_update")
    public void showSettingPoint(boolean isShow) {
        if (isShow && navigationFragment != null && tabFragment != null) {
            navigationFragment.showPointSetting();
            tabFragment.showPointMe();
        } else {
            navigationFragment.hidePointSetting();
        }
    }

    /**
     * Opening the message list counts as reading it, so the badge is zeroed through
     * changeMessagePoint(0), which also clears the stored count.
     */
    void onMessageClicked() {
        MobclickAgent.onEvent(this, "message");
        IntentHelper.getInstance().openMessages(getContext());

        changeMessagePoint(0);
    }

    /**
     * Parses the push JSON into a PushMessage and copies its routing fields into a MessageSimple
     * for MessageViewModel to interpret. One open-app event is always logged, and for type 0 or 25
     * a second one carries the message id. The view model then decides the screen that opens.
     */
    private void handlePushMessage(String pushMsg) {
        Gson gson = new Gson();
        PushMessage pushMessage = gson.fromJson(pushMsg, PushMessage.class);

        MessageSimple messageSimple = new MessageSimple();

        messageSimple.setTopic_id(pushMessage.getTopic_id());
        messageSimple.setTopic_type(pushMessage.getTopic_type());
        messageSimple.setPost_id(pushMessage.getPost_id());
        messageSimple.setType(pushMessage.getType());
        messageSimple.setUrl(pushMessage.getLink());
        messageSimple.setActivity_id(pushMessage.getActivity_id());
        messageSimple.setAct(pushMessage.getAct());
        MessageViewModel messageViewModel = new MessageViewModel(messageSimple);

        MobclickAgent.onEvent(this, "message_open_app", "open_app");
        int type = pushMessage.getType();
        if (type == defaultType || type == openAppType) {
            MobclickAgent.onEvent(getContext(), "message_open_app", String.valueOf(pushMessage.getId()));
        }

        // A topic message selects the topic tab for a tab fragment not yet created, and opens the
        // comment list of its post.
        if (messageViewModel.isTopicType()) {
            selectedTab = R.id.home_tab_topic;
            IntentHelper.getInstance().openCommentList(getContext(), messageViewModel.getMessageSimple().getPost_id(), messageViewModel.getMessageSimple().getTopic_type());
        } else {
            Timber.i("messageViewModel.getAct()-------->" + messageViewModel.getAct());
            Timber.i("messageViewModel.getUrlWithScheme()-------->" + messageViewModel.getUrlWithScheme());
            // A message without an act opens the message list, like an unknown one.
            switch (String.valueOf(messageViewModel.getAct())) {
                // Act "0" opens the message list, while "1" and "2" open the message's URL in the
                // web view.
                case "0":
                    IntentHelper.getInstance().openMessages(getContext());
                    break;
                case "1":
                case "2":
                    IntentHelper.getInstance().openCommonWebView(getContext(), messageViewModel.getUrlWithScheme());
                    break;
                default:
                    IntentHelper.getInstance().openMessages(getContext());
                    break;

            }
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Unlocked while open so the user can swipe the drawer closed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The Me tab dot stays lit while the drawer's order or settings dot is still visible, and
        // goes out only when both are GONE.
        if (navigationFragment.getPointOrderView().getVisibility() == View.GONE && navigationFragment.getPointSettingView().getVisibility() == View.GONE) {
            tabFragment.hidePointMe();
        } else {
            tabFragment.showPointMe();
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * The presenter reports locating, and the tip is re-evaluated against the current circles.
     */
    @Override
    public void showLocating() {
        checkLocateBizCircle();
    }

    /**
     * A failure from the presenter shows the out-of-circle text, not the locate-error text.
     */
    @Override
    public void showLocationFailed() {
        showTip(getResources().getString(R.string.home_tv_out_circle));
    }

    @Override
    public void showLocationSuccess() {
    }

    /**
     * Registered in initPage for the "exist" action only, so any other local broadcast never
     * reaches it.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();

            if (!TextUtils.isEmpty(s) && s.equals("exist")) {
                finish();
            }
        }
    }

    public HomeTabFragment getTabFragment() {
        return tabFragment;
    }

    /**
     * locationPresenter is non-null here, because this listener is added only after onCreate has
     * built it. The first success loads the circle for the stored longitude and latitude, and a
     * failure shows the locate-error tip. A handled result removes the listener, so a later
     * location would need a new addResultListener.
     */
    @Override
    public void onLocationResult(boolean result) {
        if (result) {
            if (locationRequested) {
                return;
            }
            locationPresenter.loadBizCircle(NearApplication.getInstance().getAppConfigDataEngine().getLongitude(), NearApplication.getInstance().getAppConfigDataEngine().getLatitude(), false);
            locationRequested = true;
        } else {
            showTip(getResources().getString(R.string.home_locate_error));
        }

        locationComponent.removeResultListener(this);
    }
}
