/*
 * Has no layout: onCreate asks PackageManager for the launch intent of the WeChat package, starts
 * it when one exists, and finishes either way.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.near.app.NearActivity;

/**
 * Hands over to the WeChat app, when it is installed, and closes.
 */
public class Jump2WxActivity extends NearActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, Jump2WxActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the package isn't installed or has no launcher activity; the screen then just
        // closes.
        Intent wechat = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (wechat != null) {
            startActivity(wechat);
        }
        finish();
    }
}
