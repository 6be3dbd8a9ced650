/*
 * Shows the login entry screen full-screen, hosting one fragment chosen by the build flavor. The
 * splash flag comes from the launching intent and is passed to the login fragments. Fragment
 * navigation requests from the child fragments are forwarded to the SingleFragmentActivity switch
 * and pop helpers. Every finish plays a closing animation.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.cyrabex.near.R;
import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.utils.ApkUtil;
import com.cyrabex.near.view.fragment.BaseFragment;
import com.cyrabex.near.view.fragment.LoginByTelFragment;
import com.cyrabex.near.view.fragment.LoginFragment;
import com.cyrabex.near.view.fragment.RadarScanLocationFragment;

import timber.log.Timber;

/**
 * 登陆入口页面
 */
public class LoginActivity extends SingleFragmentActivity implements SingleFragmentActivity.ChildFragmentManager {

    /**
     * Defaults to true, and onCreate overwrites it from the intent, also defaulting to true.
     */
    private boolean splashEnabled = true;

    /**
     * Carries no splash extra, so the screen opens with the splash enabled.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        return intent;
    }

    public static Intent createIntentWithSplash(Context context, boolean splashEnabled) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.putExtra("is_show_splash_img", splashEnabled);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so any fragment creation during super.onCreate already sees
        // the flag.
        splashEnabled = getIntent().getBooleanExtra("is_show_splash_img", true);

        // Set before super.onCreate, so the window is full-screen before any content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        String buildFlavor = ApkUtil.getBuildFlavor(this);
        Timber.i("buildFlavor---->" + buildFlavor);

        BaseFragment fragment = null;
        // One flavor opens phone login. Another fills the app config with a fixed session cookie,
        // user id 38, name and avatar, then goes straight to the radar location fragment. All
        // other flavors open the normal login fragment.
        if ("qfcouldtest".equals(buildFlavor)) {
            fragment = LoginByTelFragment.newInstance(splashEnabled);
        } else if ("qfpaytestnologin".equals(buildFlavor)) {
            AppConfigDataEngine appConfig = NearApplication.getInstance().getAppConfigDataEngine();
            appConfig.setCookie("sessionid=SESSION_ID_PLACEHOLDER; Domain=.app.example; Expires=Thu, 16-Jun-2016 11:41:48 GMT; Path=/");
            appConfig.setUserId(38);
            appConfig.setUserName("测试用户名");
            appConfig.setUserAvatar("http://wx.qlogo.cn/mmopen/AVATAR_PLACEHOLDER/0");

            fragment = RadarScanLocationFragment.newInstance();
        } else {
            fragment = LoginFragment.newInstance(splashEnabled);
        }

        return fragment;
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim) {
        // Called by the child fragment to replace itself, optionally on the back stack, with the
        // given animations.
        switchFragment(fragment, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void onFragmentBack() {
        popFragment();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void finish() {
        // Every close path, including closeActivity, goes through this override, so the close
        // animation always plays after the finish request.
        super.finish();

        overridePendingTransition(R.anim.activity_animation_close_enter, R.anim.activity_animation_open_exit);
    }
}
