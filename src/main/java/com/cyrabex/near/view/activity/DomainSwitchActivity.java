/*
 * Lets the user inspect and change settings held by the application's AppConfigDataEngine: the API
 * domain, the pay API domain, a QT flag, and a configured latitude and longitude. onCreate copies
 * the current values into EditTexts and labels each picker button by matching the values against
 * known hosts or coordinates. The pickers only rewrite the fields; the QT buttons are the
 * exception and store their flag at once. On pause the field values are written back, the app is
 * sent home, a local broadcast goes out, a fresh dependency component reinitialises the data
 * engine and pay object, and login opens. Back and close both go through clickClose.
 */
package com.cyrabex.near.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.dependency.ApplicationComponent;
import com.cyrabex.near.app.dependency.ApplicationModule;
import com.cyrabex.near.app.dependency.DaggerApplicationComponent;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.Toaster;

public class DomainSwitchActivity extends NearActivity {

    /**
     * The view fields are package-visible so DomainSwitchActivity$$ViewInjector can assign them in
     * inject and null them in reset. They are usable only after ButterKnife.inject runs in
     * onCreate.
     */
    EditText etHaojin;

    Button btnChoseHaojin;

    EditText etMmwd;

    Button btnChoseMmwd;

    Button btnQtNormal;

    Button btnQtTest;

    EditText etLatitude;

    EditText etLongtitude;

    Button btnChoseCircle;


    /**
     * The coordinates of the two preset circle choices are kept as strings. This lets them be
     * compared with equals against the stored config and written straight into the EditTexts. A
     * stored value has to match this text exactly: for example, "39.9323" would not match
     * circle2Latitude.
     */
    private final String circle2Latitude = "39.93231";
    private final String circle2Longitude = "116.453705";

    private final String circle1Latitude = "39.996773";
    private final String circle1Longitude = "116.48044";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domain_switch);
        // This must come after setContentView, because the injector looks the views up in the
        // inflated layout. Every later use of a view field depends on this call.
        ButterKnife.inject(this);

        AppConfigDataEngine appConfigDataEngine = NearApplication.getInstance().getAppConfigDataEngine();

        // Labels the picker button from R.array.domain_haojin by exact string match on the stored
        // API domain. Each host's array index must match its case in selectHaojinDomain; for
        // example, the test host uses index 2 in both places. Any other value, including the same
        // host with a trailing slash, gets the fallback label.
        if ("https://api.service.example".equals(appConfigDataEngine.getApiDomain())) {
            btnChoseHaojin.setText(getResources().getStringArray(R.array.domain_haojin)[0]);
        } else if ("https://1.api.service.example".equals(appConfigDataEngine.getApiDomain())) {
            btnChoseHaojin.setText(getResources().getStringArray(R.array.domain_haojin)[1]);
        } else if ("https://test.api.service.example".equals(appConfigDataEngine.getApiDomain())) {
            btnChoseHaojin.setText(getResources().getStringArray(R.array.domain_haojin)[2]);
        } else {
            btnChoseHaojin.setText("未知环境");
        }
        etHaojin.setText(appConfigDataEngine.getApiDomain());
        // Moves the cursor after the last character, so editing starts at the end of the prefilled
        // domain.
        etHaojin.setSelection(etHaojin.getText().toString().length());

        // Uses the same matching for the pay domain, but with its own order: index 1 is the test
        // host and index 2 is the numbered host. selectMmwdDomain follows the same order.
        if ("https://api.service.example/trade".equals(appConfigDataEngine.getRawPayApiDomain())) {
            btnChoseMmwd.setText(getResources().getStringArray(R.array.domain_mmwd)[0]);
        } else if ("https://test.api.service.example/trade".equals(appConfigDataEngine.getRawPayApiDomain())) {
            btnChoseMmwd.setText(getResources().getStringArray(R.array.domain_mmwd)[1]);
        } else if ("https://1.api.service.example/trade".equals(appConfigDataEngine.getRawPayApiDomain())) {
            btnChoseMmwd.setText(getResources().getStringArray(R.array.domain_mmwd)[2]);
        } else {
            btnChoseMmwd.setText("未知环境");
        }
        etMmwd.setText(appConfigDataEngine.getRawPayApiDomain());
        etMmwd.setSelection(etMmwd.getText().toString().length());

        // A true flag highlights btnQtNormal and a false flag highlights btnQtTest, the same
        // mapping that clickQtNormal and clickQtTest write.
        if (appConfigDataEngine.isQtEnvironment()) {
            highlightSelectedButton(btnQtNormal, btnQtTest);
        } else {
            highlightSelectedButton(btnQtTest, btnQtNormal);
        }

        etLatitude.setText(appConfigDataEngine.getConfigLatitude());
        etLongtitude.setText(appConfigDataEngine.getConfigLongitude());
        // Index 0 of R.array.circle stands for both coordinates being empty, matching case 0 of
        // selectCircle. A pair must match one preset in both values, so one preset's latitude
        // combined with the other preset's longitude falls through to the fallback label.
        if (appConfigDataEngine.getConfigLatitude().equals("") && appConfigDataEngine.getConfigLongitude().equals("")) {
            btnChoseCircle.setText(getResources().getStringArray(R.array.circle)[0]);
        } else if (appConfigDataEngine.getConfigLatitude().equals(circle1Latitude) && appConfigDataEngine.getConfigLongitude().equals(circle1Longitude)) {
            btnChoseCircle.setText(getResources().getStringArray(R.array.circle)[1]);
        } else if (appConfigDataEngine.getConfigLatitude().equals(circle2Latitude) && appConfigDataEngine.getConfigLongitude().equals(circle2Longitude)) {
            btnChoseCircle.setText(getResources().getStringArray(R.array.circle)[2]);
        } else {
            btnChoseCircle.setText("未知商圈");
        }
    }


    /**
     * 选择服务器环境
     */
    void clickChoseHaojin() {
        // Cancel only dismisses the dialog; tapping a row passes its index to selectHaojinDomain.
        // Nothing is stored here: the chosen host reaches the config only when persistSettings
        // reads etHaojin.
        new AlertDialog.Builder(this)
                .setTitle("选择你要切换的好近环境")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setItems(R.array.domain_haojin, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectHaojinDomain(which);
                    }
                })
                .create().show();
    }

    private void selectHaojinDomain(int which) {
        String selectString = getResources().getStringArray(R.array.domain_haojin)[which];
        btnChoseHaojin.setText(selectString);
        // The button label is taken from the array for any index, but only indexes 0 to 2 rewrite
        // etHaojin. An extra array entry would change the button text and leave the field as it
        // was.
        switch (which) {
            case 0:
                etHaojin.setText("https://api.service.example");
                break;
            case 1:
                etHaojin.setText("https://1.api.service.example");
                break;
            case 2:
                etHaojin.setText("https://test.api.service.example");
                break;
        }
        etHaojin.setSelection(etHaojin.getText().toString().length());
    }

    /**
     * 选择支付服务器环境
     */
    void clickChoseMmwd() {
        // Works like clickChoseHaojin, except the chosen index goes to selectMmwdDomain and the
        // value is saved later from etMmwd.
        new AlertDialog.Builder(this)
                .setTitle("选择你要切换的喵喵微店环境")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setItems(R.array.domain_mmwd, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectMmwdDomain(which);
                    }
                })
                .create().show();
    }


    private void selectMmwdDomain(int which) {
        String selectString = getResources().getStringArray(R.array.domain_mmwd)[which];
        btnChoseMmwd.setText(selectString);
        // The index order differs from selectHaojinDomain: here 1 is the test host and 2 is the
        // numbered host, matching the checks in onCreate.
        switch (which) {
            case 0:
                etMmwd.setText("https://api.service.example/trade");
                break;
            case 1:
                etMmwd.setText("https://test.api.service.example/trade");
                break;
            case 2:
                etMmwd.setText("https://1.api.service.example/trade");
                break;
        }
        etMmwd.setSelection(etMmwd.getText().toString().length());
    }


    void clickQtNormal() {
        // Unlike the domains, the QT flag is written to the config immediately on tap rather than
        // waiting for persistSettings.
        NearApplication.getInstance().getAppConfigDataEngine().setQtEnvironment(true);
        highlightSelectedButton(btnQtNormal, btnQtTest);

    }

    void clickQtTest() {
        NearApplication.getInstance().getAppConfigDataEngine().setQtEnvironment(false);
        highlightSelectedButton(btnQtTest, btnQtNormal);
    }


    /**
     * 选择商圈
     */
    void clickChoseCircle() {
        // The chosen row goes to selectCircle; the coordinates are saved from the fields when the
        // activity pauses.
        new AlertDialog.Builder(this)
                .setTitle("选择你要定位的商圈")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setItems(R.array.circle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectCircle(which);
                    }
                })
                .create().show();
    }


    final void selectCircle(int which) {
        String select = getResources().getStringArray(R.array.circle)[which];
        btnChoseCircle.setText(select);
        // Case 0 clears both fields. persistSettings then saves them as empty strings, and
        // onCreate later labels that state with index 0.
        switch (which) {
            case 0:
                etLatitude.setText("");
                etLongtitude.setText("");
                break;
            case 1:
                etLatitude.setText(circle1Latitude);
                etLongtitude.setText(circle1Longitude);
                break;
            case 2:
                etLatitude.setText(circle2Latitude);
                etLongtitude.setText(circle2Longitude);
                break;
        }

    }

    /**
     * The first button gets white text on the filled orange background, and the second gets light
     * black text on the outlined background. Callers toggle the pair by passing the two buttons in
     * opposite orders.
     */
    public void highlightSelectedButton(Button selectBtn, Button normalBtn) {
        selectBtn.setTextColor(getResources().getColor(R.color.white));
        selectBtn.setBackgroundResource(R.drawable.crec_orange);
        normalBtn.setTextColor(getResources().getColor(R.color.palette_black_light));
        normalBtn.setBackgroundResource(R.drawable.crec_trans_line_orange);
    }

    /**
     * Called only from persistSettings, which skips empty text, so an emptied field keeps the
     * previous API domain.
     */
    private void saveHaojinDomain(String s) {
        NearApplication.getInstance().getAppConfigDataEngine().setApiDomain(s);
    }

    private void saveMmwdDomain(String d) {
        NearApplication.getInstance().getAppConfigDataEngine().setPayApiDomain(d);
    }

    /**
     * Stores both coordinates as given, including empty strings, with no numeric check.
     */
    private void saveCircleLocation(String l, String l2) {
        NearApplication.getInstance().getAppConfigDataEngine().setConfigLatitude(l);
        NearApplication.getInstance().getAppConfigDataEngine().setConfigLongitude(l2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving runs on every pause. Any way off this screen therefore applies the settings,
        // including clickClose and the back key, both of which go through finish.
        persistSettings();
    }

    void clickClose() {
        Toaster.showShortToast(this, "正在保存数据，重启app..");
        // finish() pauses this screen, and onPause saves and restarts.
        finish();
    }

    private void persistSettings() {
        //保存几个环境变量
        String haojinDomain = etHaojin.getText().toString();
        String mmwdDomain = etMmwd.getText().toString();
        // Empty domain fields are skipped, so clearing etHaojin leaves the stored API domain
        // unchanged instead of storing an empty host.
        if (!TextUtils.isEmpty(haojinDomain)) {
            saveHaojinDomain(haojinDomain);
        }
        if (!TextUtils.isEmpty(mmwdDomain)) {
            saveMmwdDomain(mmwdDomain);
        }

        // Unlike the domains, the coordinates are saved even when empty; this is how the "no
        // circle" choice is stored.
        saveCircleLocation(etLatitude.getText().toString(), etLongtitude.getText().toString());

        //软重启APP
        IntentHelper.getInstance().openHome(this, 2);
        // Sends a local broadcast with action "exist" to receivers registered with
        // LocalBroadcastManager in this process.
        Intent it = new Intent();
        it.setAction("exist");
        LocalBroadcastManager.getInstance(this).sendBroadcast(it);

        // A new component is built from the application after the values above are stored. Its
        // data engine is initialised, and its pay object replaces the one held by NearApplication.
        ApplicationComponent applicationComponent =
                DaggerApplicationComponent.builder()
                        .applicationModule(new ApplicationModule(NearApplication.getInstance()))
                        .build();
        applicationComponent.dataEngine().init();
        NearApplication.getInstance().setPayCommon(applicationComponent.dataEngine().getPayCommon());
        //登录
        IntentHelper.getInstance().openLoginWithFlag(this, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed and routed through clickClose, so the toast appears before the
            // activity finishes; every other key keeps its default handling.
            case KeyEvent.KEYCODE_BACK:
                clickClose();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}
