/*
 * Shows an in-app update prompt for an UpdateResponse passed in the launching intent, and drives
 * the download or install it offers. Confirm and cancel clicks arrive at startUpdate and
 * cancelUpdate. The activity registers itself as the download listener so that progress callbacks
 * fill the progress bar, and onDestroy unregisters it. Behaviour splits three ways on the app
 * config: force update, ignorable reminder, or plain reminder. Force is checked first, so it wins
 * when both flags are set, and each branch logs an analytics event labelled force, remind or
 * force_remind.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.Toaster;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.io.File;

import timber.log.Timber;

public class UpdateDialogActivity extends NearActivity implements UmengDownloadListener {

    TextView titleView;
    TextView contentView;
    TextView confirmView;
    TextView cancelView;
    RelativeLayout downloadLayout;
    TextView progressNumView;
    ProgressBar progressBar;
    /**
     * Read from the intent in initViews. It stays null when the extra is missing, which makes
     * initViews close the screen.
     */
    private UpdateResponse updateResponse;

    /**
     * The extra key must match the one initViews reads. The response travels as a Serializable and
     * is cast back on read.
     */
    public static Intent createIntent(Context context, UpdateResponse updateResponse) {
        Intent intent = new Intent();
        intent.putExtra("update_info", updateResponse);
        intent.setClass(context, UpdateDialogActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_layout_type2);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        // Touches outside the window do not close the activity, so the prompt is left only through
        // the buttons or the back key.
        setFinishOnTouchOutside(false);
        updateResponse = (UpdateResponse) getIntent().getSerializableExtra("update_info");
        titleView.setText("好近有新版本啦！");
        // finish() only schedules closing, so the lines below still run for a null or empty-log
        // response, including the listener registration.
        if (updateResponse == null || TextUtils.isEmpty(updateResponse.updateLog)) {
            finish();
        } else {
            contentView.setText(updateResponse.updateLog);
        }

        confirmView.setText("立即更新");
        cancelView.setText("暂不更新");
        // Registering here lets OnDownloadUpdate and OnDownloadEnd drive this screen's progress
        // views once startUpdate begins a download.
        UmengUpdateAgent.setDownloadListener(this);
        if (NearApplication.getInstance().getAppConfigDataEngine().isForceUpdate()) {
            MobclickAgent.onEvent(this, "need_update", "force");
        } else if (NearApplication.getInstance().getAppConfigDataEngine().isCanIgnore()) {
            MobclickAgent.onEvent(this, "need_update", "remind");
        } else {
            MobclickAgent.onEvent(this, "need_update", "force_remind");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener before teardown keeps later download callbacks from reaching this
        // activity's views.
        UmengUpdateAgent.setDownloadListener(null);
        super.onDestroy();
    }

    void startUpdate() {
        if (NearApplication.getInstance().getAppConfigDataEngine().isForceUpdate()) {
            MobclickAgent.onEvent(this, "update_immediately", "force");
        } else if (NearApplication.getInstance().getAppConfigDataEngine().isCanIgnore()) {
            MobclickAgent.onEvent(this, "update_immediately", "remind");
        } else {
            MobclickAgent.onEvent(this, "update_immediately", "force_remind");
        }
        // downloadedFile asks the update agent for an already finished download matching this
        // response.
        File file = UmengUpdateAgent.downloadedFile(this, updateResponse);
        // A non-null file that exists skips startDownload and the progress UI entirely.
        if (file != null && file.exists()) {
            UmengUpdateAgent.startInstall(this, file);
        } else {
            UmengUpdateAgent.startDownload(this, updateResponse);
            // Under force update the dialog stays open with progress shown and both buttons dead
            // until OnDownloadEnd turns them back on. Otherwise it closes right after startDownload.
            if (NearApplication.getInstance().getAppConfigDataEngine().isForceUpdate()) {
                downloadLayout.setVisibility(View.VISIBLE);
                cancelView.setClickable(false);
                confirmView.setClickable(false);
            } else {
                finish();
            }
        }
    }

    /**
     * Under force update cancel only shows a toast and the dialog stays. Under remind, ignoreUpdate runs
     * before finishing. In every other case the dialog just closes.
     */
    void cancelUpdate() {
        if (NearApplication.getInstance().getAppConfigDataEngine().isForceUpdate()) {
            Toaster.showShortToast(this, "亲，现在不更新的话，好近就无法继续为您服务了哟!");
        } else if (NearApplication.getInstance().getAppConfigDataEngine().isCanIgnore()) {
            UmengUpdateAgent.ignoreUpdate(this, updateResponse);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Under force update, back opens the home screen and sends a local broadcast with action
     * "exist" to any registered receiver. In every mode the event still goes on to super, whose
     * default back handling finishes this activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (NearApplication.getInstance().getAppConfigDataEngine().isForceUpdate()) {
                IntentHelper.getInstance().openHome(this, 2);
                Intent intent = new Intent();
                intent.setAction("exist");
                LocalBroadcastManager.getInstance(UpdateDialogActivity.this).sendBroadcast(intent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void OnDownloadStart() {
        Timber.i("下载开始--->");
    }

    /**
     * The progress value is shown unchanged as text and as bar progress, with no clamping here.
     * For example, 42 gives "42%" and a bar value of 42.
     */
    @Override
    public void OnDownloadUpdate(int progress) {
        Timber.i("下载进度--->" + progress);
        progressNumView.setText(progress + "%");
        progressBar.setProgress(progress);
    }

    /**
     * Runs whatever the status is. It hides the progress area and re-enables both buttons that
     * startUpdate disabled under force update, so they respond to taps again.
     */
    @Override
    public void OnDownloadEnd(int status, String downloadInfo) {
        Timber.i("下载完成--->" + downloadInfo);
        downloadLayout.setVisibility(View.GONE);
        cancelView.setClickable(true);
        confirmView.setClickable(true);
    }
}
