/*
 * Phone-number login screen that can also act as the launch splash. With the splash flag on, it
 * attaches a location presenter and asks the hosting NearActivity for phone-state and location
 * permissions. Once the location request is answered either way, initData builds the login
 * presenter, shows any stored launcher image and schedules a login-state check after the stored
 * display time. Button clicks validate the phone and code before handing them to the presenter,
 * while a 60-second TimeCount locks the code button between sends. The presenter calls back
 * through the view methods to animate the form, apply fetched splash config and move on to the
 * radar screen or home.
 */
package com.cyrabex.near.view.fragment;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.LocationComponent;
import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.AppConfig;
import com.cyrabex.near.data.service.json.SplashParams;
import com.cyrabex.near.presenter.LocationPresenter;
import com.cyrabex.near.presenter.impl.LoginByTelPresenterImpl;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.Utils;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.view.LocationView;
import com.cyrabex.near.view.view.LoginByTelView;

import timber.log.Timber;

public class LoginByTelFragment extends BaseFragment implements LocationComponent.LocationResultCallBack, LocationView, LoginByTelView {


    RelativeLayout parentLayout;
    View mainLayout;

    TextView loginButton;
    EditText phoneInput;
    EditText authCodeInput;
    TextView authCodeButton;

    SimpleDraweeView splashImage;

    LoginByTelPresenterImpl loginPresenter;
    private LocationPresenter locationPresenter;

    /**
     * Created in onViewCreated and cancelled in onDestroyView, so sendAuthCode and resetCountdown
     * expect onViewCreated to have run first.
     */
    private TimeCount timeCount;
    /**
     * Kept so onDestroyView can remove the pending login-state check; it stays null until
     * scheduleSplashHide runs.
     */
    private Runnable hideSplashTask;
    /**
     * Defaults to true and is replaced from the arguments in onCreate; it gates both the
     * permission and location flow and whether applyConfig keeps a splash image.
     */
    private boolean showSplash = true;
    /**
     * Set after the first successful fix, so onLocationResult reports the position at most once
     * per fragment instance.
     */
    private boolean locationRequested = false;

    /**
     * Stays null unless location permission is granted, which is why each use is null-checked.
     */
    LocationComponent locationComponent = null;

    /**
     * Stores the flag under the same key onCreate reads, so it survives the fragment being
     * recreated from its arguments.
     */
    public static LoginByTelFragment newInstance(boolean showSplash) {
        LoginByTelFragment fragment = new LoginByTelFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_show_splash_img", showSplash);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key falls back to true, so a fragment created without newInstance still
            // shows the splash.
            showSplash = args.getBoolean("is_show_splash_img", true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_tel, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // Without the splash, no location or permission work happens and initData runs at once.
        if (showSplash) {
            locationPresenter = DaggerPresenterComponent.newBuilder().build().radarScanLocationPresenter();
            locationPresenter.attachView(this);
            locationPresenter.start();
            if (getContext() instanceof NearActivity) {
                NearActivity fragmentActivity = (NearActivity)(getContext());
                // The phone-state result only logs; nothing else here depends on it.
                fragmentActivity.requestPermission(getString(R.string.permission_read_phone_state), new NearActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Timber.i("----授予读取手机状态权限----");
                    }

                    @Override
                    public void onDenied() {
                        Timber.i("----禁止读取手机状态权限----");
                    }
                }, Manifest.permission.READ_PHONE_STATE);
            }

            if (getContext() instanceof NearActivity) {
                NearActivity fragmentActivity = (NearActivity)(getContext());
                // Both callbacks end in initData, so the login presenter and the splash timer
                // start only after the user answers the location prompt.
                fragmentActivity.requestPermission(getString(R.string.permission_location), new NearActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Timber.i("----授予权限----");
                        // 定位
                        //申请权限成功，启动定位
                        locationComponent = (NearApplication.getInstance()).getLocationComponent();
                        locationComponent.addResultListener(LoginByTelFragment.this);
                        locationComponent.startLocation();

                        // Called after startLocation, so a location result can arrive while the
                        // login presenter is being built.
                        initData();
                    }

                    @Override
                    public void onDenied() {
                        Timber.i("----禁止权限----");

                        //申请权限失败，不启动定位
                        initData();
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        } else {
            initData();
        }

        // Gives 60 seconds, ticking once per second, before the auth-code button unlocks.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loginPresenter != null) {
            loginPresenter.stop();
        }
        // Drops a login-state check still waiting on the handler, so it cannot reach the presenter
        // after the view is gone.
        handler.removeCallbacks(hideSplashTask);
        if (locationComponent != null) {
            locationComponent.removeResultListener(this);
        }

        // Stops ticks that would otherwise keep writing to authCodeButton after the view is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Builds and starts the login presenter, shows the cached launcher image, then asks for fresh
     * config. The delay passed to scheduleSplashHide is the value stored before this call, so a
     * display time saved by applyConfig applies only to the next run.
     */
    final void initData() {
        loginPresenter = DaggerPresenterComponent.newBuilder().build().loginByTelPresenterImpl();
        loginPresenter.setView(this);

        loginPresenter.start();

        String launcherImg = NearApplication.getInstance().getAppConfigDataEngine().getLauncherImage();
        // The "_900" suffix is passed to getImageUrl together with the stored name to build the
        // full image address.
        if (!TextUtils.isEmpty(launcherImg)) {
            splashImage.setImageURI(Uri.parse(ImageUtils.getInstance().getImageUrl(launcherImg, "_900")));
        }
        scheduleSplashHide(NearApplication.getInstance().getAppConfigDataEngine().getDisplayTime());

        // Called last, so applyConfig may replace the image just set above.
        loginPresenter.loadAppConfig();
    }


    /**
     * Checks the fields in order and shows one toast for the first problem found: an empty phone,
     * then an invalid phone, then an empty code. Longitude and latitude come from the config
     * engine as stored strings, whether or not a fix has been made.
     */
    void login() {
        String tel = phoneInput.getText().toString();
        String authCode = authCodeInput.getText().toString();

        AppConfigDataEngine engine = NearApplication.getInstance().getAppConfigDataEngine();
        String longitude = engine.getLongitude();
        String latitude = engine.getLatitude();
        if (TextUtils.isEmpty(tel)) {
            showToast(getResString(R.string.phone_notnull));
        } else if (!Utils.isValidPhone(tel)) {
            showToast(getResString(R.string.phone_error));
        } else if (TextUtils.isEmpty(authCode)) {
            showToast(getResString(R.string.login_authcode_notnull));
        } else {
            // Reached only when the phone passes Utils.isValidPhone and the code is non-empty;
            // this relies on initData having created loginPresenter.
            loginPresenter.loginByTel(tel, authCode, longitude, latitude);
        }
    }

    /**
     * Uses the same phone checks as login. The countdown starts before the request is sent, so the
     * button is locked even if the send later fails; resetCountdown unlocks it again.
     */
    void sendAuthCode() {
        String tel = phoneInput.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            showToast(getResString(R.string.phone_notnull));
        } else if (!Utils.isValidPhone(tel)) {
            showToast(getResString(R.string.phone_error));
        } else {
            timeCount.start();
            loginPresenter.sendAuthCode(tel);
        }
    }

    @Override
    public void showLoginProgress() {
        // Starts the form 100 pixels lower and fully transparent, then after 700 ms slides it up
        // and fades it in over 500 ms, slowing toward the end.
        mainLayout.setTranslationY(100);
        mainLayout.setAlpha(0);
        mainLayout.animate().translationY(0f)
                .alpha(1)
                .setStartDelay(700)
                .setInterpolator(new DecelerateInterpolator(2f))
                .setDuration(500)
                .start();
    }

    @Override
    public void showLocating() {

    }

    @Override
    public void showLocationFailed() {

    }

    @Override
    public void showLocationSuccess() {

    }

    /**
     * Delegates to setLoginEnabled, so this callback moves on to the next screen rather than
     * running a timer.
     */
    @Override
    public void startCountdown() {
        setLoginEnabled(false);
    }

    @Override
    public void finishLogin() {
    }

    /**
     * The argument is not read. If the radar screen has not been shown yet, it pushes
     * RadarScanLocationFragment in the host activity. Otherwise it stops listening for location,
     * opens home and closes the activity.
     */
    @Override
    public void setLoginEnabled(boolean success) {
        if (!NearApplication.getInstance().getAppConfigDataEngine().isRadarShown()) {
            // The cast is applied only when the activity implements ChildFragmentManager;
            // otherwise nothing happens in this branch.
            if (getActivity() instanceof SingleFragmentActivity.ChildFragmentManager) {
                SingleFragmentActivity.ChildFragmentManager fm = (SingleFragmentActivity.ChildFragmentManager) getActivity();
                fm.showFragment(RadarScanLocationFragment.newInstance(), false, R.anim.fragments_transition_in, R.anim.fragments_transition_out);
            }
        } else {
            if (locationComponent != null) {
                locationComponent.removeResultListener(this);
            }
            // The listener is removed first, so a late location result cannot reach this fragment
            // after home opens.
            IntentHelper.getInstance().openHome(getContext(), 0);
            if (getContext() instanceof SingleFragmentActivity.ChildFragmentManager) {
                SingleFragmentActivity.ChildFragmentManager fm = (SingleFragmentActivity.ChildFragmentManager) getContext();
                fm.closeActivity();
            }
        }
    }

    /**
     * Writes the given text onto the auth-code button rather than into the phone field.
     */
    @Override
    public void showTelError(String tel) {
        authCodeButton.setText(tel);
    }
    @Override
    public void resetCountdown() {
        // Stops the ticks and calls onFinish, which restores the "reget" text and makes the button
        // clickable right away.
        timeCount.cancel();
        timeCount.onFinish();
    }

    @Override
    public void applyConfig(AppConfig config) {
        SplashParams splashParams = config.android_start_page;
        // Any of these cases clears the stored launcher image, so the next initData shows nothing:
        // splash turned off, no start-page block, or a null or empty URL.
        if (!showSplash || splashParams == null || splashParams.getUrl() == null || "".equals(splashParams.getUrl())) {
            NearApplication.getInstance().getAppConfigDataEngine().setLauncherImage("");
            splashImage.setImageURI(null);
        } else {
            splashImage.setImageURI(Uri.parse(ImageUtils.getInstance().getImageUrl(splashParams.getUrl(), "_900")));
            NearApplication.getInstance().getAppConfigDataEngine().setLauncherImage(splashParams.getUrl());
            // The display time is multiplied by 1000 before it is stored; a value of 3 becomes
            // 3000, which scheduleSplashHide later uses as a delay in milliseconds.
            NearApplication.getInstance().getAppConfigDataEngine().setDisplayTime(splashParams.getDisplay_time() * 1000);
        }
    }

    /**
     * Inner class, so its callbacks reach the fragment's authCodeButton and resources directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {//millisInFuture总共多少时间，countDownInterval什么时候回调一次方法onTick
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时结束的调用
            // onFinish only changes the text and re-enables clicks; resetCountdown calls it
            // directly to unlock early.
            authCodeButton.setText(getResString(R.string.login_authcode_reget));
            authCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程中
            authCodeButton.setClickable(false);
            // Whole seconds left, rounded down by integer division: a tick with 45300 ms left
            // shows 45秒.
            authCodeButton.setText((millisUntilFinished / 1000) + "秒");

        }
    }

    // 启动页展示指定时间后检查登录状态
    private void scheduleSplashHide(long duration) {
        // When the task fires, it asks the presenter to check the login state; it needs
        // loginPresenter, which initData creates before calling this method.
        hideSplashTask = new Runnable() {
            @Override
            public void run() {
                loginPresenter.checkLoginState();
            }
        };
        // With a duration of 0, the check is still posted and runs on a later pass of the main
        // thread, not immediately.
        handler.postDelayed(hideSplashTask, duration);
    }

    /**
     * The handler is created with the fragment on the thread that constructs it, and all delayed
     * tasks here run on it.
     */
    private Handler handler = new Handler();





    /**
     * Reports the position once, after the first successful fix and only when the stored user id
     * is non-zero. It then stops listening; the early return for an already-reported fix leaves
     * the listener in place.
     */
    @Override
    public void onLocationResult(boolean succ) {
        if (succ) {
            if (locationRequested) {
                return;
            }
            AppConfigDataEngine dataEngine = NearApplication.getInstance().getAppConfigDataEngine();
            if (dataEngine.getUserId() != 0) {
                //上报位置
                locationPresenter.loadBizCircle(dataEngine.getLongitude(), dataEngine.getLatitude(), true);
            }
            locationRequested = true;
        }
        // Runs after a failure as well as after a first success, so a failed fix is not retried
        // through this listener.
        locationComponent.removeResultListener(this);
    }
}
