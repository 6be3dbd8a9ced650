/*
 * WeChat login screen that can also act as the launch splash. With the splash flag on, it sets up
 * location reporting and asks NearActivity for phone-state and location permissions. After the
 * location prompt is answered, initData starts the login presenter, shows the cached launcher
 * image and schedules a login-state check. A click starts WeChat authorisation and sets
 * waitingWxAuth. The event-bus success handler then trades the returned code for a token, while a
 * failure event or returning to the screen with the flag still set ends in loginFail. Presenter
 * callbacks animate the button in, apply fetched splash config and move on to the radar screen or
 * home.
 */
package com.cyrabex.near.view.fragment;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.cyrabex.near.presenter.LoginPresenter;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.view.LocationView;
import com.cyrabex.near.view.view.LoginView;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class LoginFragment extends BaseFragment implements LocationComponent.LocationResultCallBack, LocationView, LoginView {


    RelativeLayout parentLayout;
    LinearLayout wechatLoginLayout;

    SimpleDraweeView splashImage;

    LoginPresenter loginPresenter;
    private LocationPresenter locationPresenter;

    private Runnable hideSplashTask;
    /**
     * Read from the arguments in onCreate, defaulting to true; it decides both the permission and
     * location flow and whether applyConfig keeps a splash image.
     */
    private boolean showSplash = true;
    /**
     * True from the click until a success or failure event arrives, or until the next onResume.
     */
    private boolean waitingWxAuth = false;

    private boolean paused = false;
    /**
     * Set after the first successful fix, so the position is reported at most once per fragment
     * instance.
     */
    private boolean locationRequested = false;

    LocationComponent locationComponent = null;

    /**
     * Stores the flag under the same key onCreate reads back.
     */
    public static LoginFragment newInstance(boolean showSplash) {
        LoginFragment fragment = new LoginFragment();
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
            showSplash = args.getBoolean("is_show_splash_img", true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (showSplash) {
            locationPresenter = DaggerPresenterComponent.newBuilder().build().radarScanLocationPresenter();
            locationPresenter.attachView(this);
            locationPresenter.start();
            if (getContext() instanceof NearActivity) {
                NearActivity fragmentActivity = (NearActivity) (getContext());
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
                NearActivity fragmentActivity = (NearActivity) (getContext());
                // Both outcomes call initData, so login setup waits for the user's answer to the
                // location prompt.
                fragmentActivity.requestPermission(getString(R.string.permission_location), new NearActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Timber.i("----授予权限----");
                        // 定位
                        //申请权限成功，启动定位
                        locationComponent = (NearApplication.getInstance()).getLocationComponent();
                        locationComponent.addResultListener(LoginFragment.this);
                        locationComponent.startLocation();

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
    }

    /**
     * If the WeChat result has not cleared the flag by the time the screen resumes, the attempt
     * counts as failed. A success event arriving after this point is then ignored, because the
     * flag is already false.
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (waitingWxAuth) {
            loginFail();
            waitingWxAuth = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        paused = true;
    }

    /**
     * Stops both presenters and the location listener, then removes every pending message,
     * including the login-state check. handler is nulled, so scheduleSplashHide creates a new one
     * if called later.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loginPresenter != null) {
            loginPresenter.stop();
        }
        if (locationPresenter != null) {
            locationPresenter.stop();
        }
        if (locationComponent != null) {
            locationComponent.removeResultListener(this);
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Same sequence as the phone screen: the presenter is attached and started before any call
     * that needs it. The delay used is the display time stored before loadAppConfig can update it.
     */
    final void initData() {
        loginPresenter = DaggerPresenterComponent.newBuilder().build().loginPresenter();
        loginPresenter.attachView(this);
        loginPresenter.start();

        String launcherImg = NearApplication.getInstance().getAppConfigDataEngine().getLauncherImage();
        if (!TextUtils.isEmpty(launcherImg)) {
            splashImage.setImageURI(Uri.parse(ImageUtils.getInstance().getImageUrl(launcherImg, "_900")));
        }
        scheduleSplashHide(NearApplication.getInstance().getAppConfigDataEngine().getDisplayTime());
        loginPresenter.loadAppConfig();
    }

    /**
     * The flag is set before the presenter opens WeChat, so onResume and the success handler can
     * tell a pending attempt from none.
     */
    void startWechatAuth() {
        waitingWxAuth = true;
        loginPresenter.openWxLogin();
    }

    /**
     * Runs when an event with this tag is posted on the event bus. It acts only while an attempt
     * is pending, so a duplicate or stray success event sends no second token request.
     */
    @Subscriber(tag = "tag_wx_auth_succ")
    private void wxAuthSuccess(String code) {
        Timber.i("接收到code");
        if (waitingWxAuth) {
            waitingWxAuth = false;
            // Passes the received code with the OAuth grant type "authorization_code" to exchange
            // it for a token.
            loginPresenter.requestWxToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code");
        }
    }


    /**
     * Unlike the success handler, this runs whether or not an attempt is pending, and always calls
     * loginFail.
     */
    @Subscriber(tag = "tag_wx_auth_fail")
    private void wxAuthFail(String code) {
        Timber.i("接收到code------->" + code);
        waitingWxAuth = false;
        loginFail();
    }

    @Override
    public void showAgreement() {
        // The WeChat row starts 100 pixels lower and transparent, then after 700 ms slides up and
        // fades in over 500 ms.
        wechatLoginLayout.setTranslationY(100);
        wechatLoginLayout.setAlpha(0);
        wechatLoginLayout.animate().translationY(0f)
                .alpha(1)
                .setStartDelay(700)
                .setInterpolator(new DecelerateInterpolator(2f))
                .setDuration(500)
                .start();
    }

    /**
     * Calls setLoginEnabled, so this callback leads on to the radar screen or home instead of
     * showing a spinner.
     */
    @Override
    public void showLoginLoading() {
        setLoginEnabled(false);
    }

    @Override
    public void hideLoginLoading() {
        hideLoading();
    }

    /**
     * The WeChat authorisation failed or was left: the login button stays for another try.
     */
    void loginFail() {
        hideLoginLoading();
    }



    /**
     * The argument is not read. Before the radar screen has been shown, it pushes
     * RadarScanLocationFragment. Otherwise it drops the location listener, opens home and closes
     * the hosting activity.
     */
    @Override
    public void setLoginEnabled(boolean success) {
        if (!NearApplication.getInstance().getAppConfigDataEngine().isRadarShown()) {
            if (getActivity() instanceof SingleFragmentActivity.ChildFragmentManager) {
                SingleFragmentActivity.ChildFragmentManager fm = (SingleFragmentActivity.ChildFragmentManager) getActivity();
                fm.showFragment(RadarScanLocationFragment.newInstance(), false, R.anim.fragments_transition_in, R.anim.fragments_transition_out);
            }
        } else {
            if (locationComponent != null) {
                locationComponent.removeResultListener(this);
            }
            IntentHelper.getInstance().openHome(getContext(), 0);
            if (getContext() instanceof SingleFragmentActivity.ChildFragmentManager) {
                SingleFragmentActivity.ChildFragmentManager fm = (SingleFragmentActivity.ChildFragmentManager) getContext();
                fm.closeActivity();
            }
        }
    }

    @Override
    public void applyConfig(AppConfig config) {
        SplashParams splashParams = config.android_start_page;
        // Splash off, no start-page block, or a null or empty URL all clear the stored image, so
        // the next launch shows none.
        if (!showSplash || splashParams == null || splashParams.getUrl() == null || "".equals(splashParams.getUrl())) {
            NearApplication.getInstance().getAppConfigDataEngine().setLauncherImage("");
            splashImage.setImageURI(null);
        } else {
            splashImage.setImageURI(Uri.parse(ImageUtils.getInstance().getImageUrl(splashParams.getUrl(), "_900")));
            NearApplication.getInstance().getAppConfigDataEngine().setLauncherImage(splashParams.getUrl());
            // Seconds become milliseconds, so 5 is stored as 5000 for the next scheduleSplashHide.
            NearApplication.getInstance().getAppConfigDataEngine().setDisplayTime(splashParams.getDisplay_time() * 1000);
        }
    }


    private void scheduleSplashHide(long duration) {
        hideSplashTask = new Runnable() {
            @Override
            public void run() {
                loginPresenter.checkLoginState();
            }
        };
        // Recreates the handler when onDestroyView has nulled it, so a later schedule has
        // something to post to.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(hideSplashTask, duration);
    }

    /**
     * Field initialisers run before the constructor body, so the handler exists before any
     * lifecycle method can use it.
     */
    Handler handler = new Handler();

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
     * On the first successful fix, it reports the position if the stored user id is non-zero.
     * After any failure or first success it removes itself as a listener; an already-reported fix
     * returns before that step.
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
        locationComponent.removeResultListener(this);
    }
}
