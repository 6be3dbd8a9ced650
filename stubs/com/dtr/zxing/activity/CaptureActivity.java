package com.dtr.zxing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.QrcodeOperate;
import com.cyrabex.near.presenter.impl.QrcodeOperatePresenterImpl;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.view.CaptureView;

/**
 * Stand-in for the zxing scanner screen (a camera is not rebuilt here): the scanned text comes in
 * through the intent's "SCAN_RESULT" extra instead of from the camera, and goes to the app's own
 * QrcodeOperatePresenterImpl like a decoded code would. Without it the screen waits, as a camera
 * with nothing in view.
 */
public class CaptureActivity extends Activity implements CaptureView {

    public static final String SCAN_RESULT = "SCAN_RESULT";

    private QrcodeOperatePresenterImpl presenter;
    private TextView resultView;

    public static Intent a(Context context) {
        return new Intent(context, CaptureActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultView = new TextView(this);
        setContentView(resultView);
        presenter = DaggerPresenterComponent.newBuilder().build().qrcodeOperatePresenterImpl();
        presenter.attachView(this);
        presenter.start();
        String text = getIntent().getStringExtra(SCAN_RESULT);
        if (!TextUtils.isEmpty(text)) {
            presenter.handleAuthCode(text);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void showQrcode(QrcodeOperate qrcodeOperate) {
        if (!TextUtils.isEmpty(qrcodeOperate.getWeb_url())) {
            IntentHelper.getInstance().openCommonWebView(this, qrcodeOperate.getWeb_url());
            finish();
        } else {
            resultView.setText(qrcodeOperate.getDialog_msg());
        }
    }

    @Override
    public void resetScanner() {
        resultView.setText("");
    }

    @Override
    public void showMessage(String message, boolean needExit) {
        showToast(message);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
