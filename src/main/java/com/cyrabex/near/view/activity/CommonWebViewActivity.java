/*
 * Shows one URL from the intent in a WebView with JavaScript on, and a close button that finishes
 * the screen. All createIntent overloads end in the five-argument one, which puts the url and both
 * animation ids as extras; the shorter ones pass 0 for each id. onCreate reads the extras back,
 * applying the ids through overridePendingTransition before loading the page.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearActivity;

/**
 * Shows one web page (a message's or a push's link, a rule page). The two animation ids, when
 * given, are the enter and exit transition of this screen.
 */
public class CommonWebViewActivity extends NearActivity {

    public static Intent createIntent(Context ctx, String url) {
        return createIntent(ctx, url, false);
    }

    public static Intent createIntent(Context ctx, String url, boolean isHomeTop) {
        return createIntent(ctx, url, isHomeTop, 0, 0);
    }

    public static Intent createIntent(Context ctx, String url, boolean isHomeTop, int enterAnim, int exitAnim) {
        Intent intent = new Intent(ctx, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("enter_anim", enterAnim);
        intent.putExtra("exit_anim", exitAnim);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        // The ids come from the intent; 0, the default when an extra is absent, means no animation
        // for that side.
        overridePendingTransition(getIntent().getIntExtra("enter_anim", 0), getIntent().getIntExtra("exit_anim", 0));
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen directly, whatever page history the WebView holds.
                finish();
            }
        });
    }
}
