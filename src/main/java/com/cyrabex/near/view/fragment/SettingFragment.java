/*
 * Settings screen that shows the app version, a title and an update label whose text follows the
 * config engine's hasNewVersion flag. Tapping the update label registers a Umeng listener and
 * forces an update check. The listener stores a found or not-found result in the config engine,
 * posts it on EventBus under "has_update" and relabels. Other taps close the page through the host
 * activity, log out, or on every fifth title tap open the domain switch screen. onDestroyView
 * clears the update listener so a late reply does not reach this fragment.
 */
package com.cyrabex.near.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.utils.ApkUtil;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.activity.DomainSwitchActivity;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.activity.UpdateDialogActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import org.simple.eventbus.EventBus;

public class SettingFragment extends BaseFragment {

    TextView tvVersionName;
    TextView tvTitle;
    TextView tvUpdate;

    /**
     * Counts title taps for clickSetting; it lives as long as this fragment instance and is never
     * reset.
     */
    private int updateCheckCount=0;

    public static SettingFragment newInstance(){
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting,null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvVersionName.setText("v"+ApkUtil.getVersionName(getActivity()));
        tvTitle.setText(getResources().getString(R.string.setting_title));
        refreshUpdateState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A check still under way when the screen goes answers no one.
        UmengUpdateAgent.setUpdateListener(null);
    }

    /**
     * The label reads the stored flag rather than a fresh check, so it shows whatever the last
     * update result set.
     */
    public void refreshUpdateState(){
        if (NearApplication.getInstance().getAppConfigDataEngine().hasNewVersion()){
            tvUpdate.setText(getString(R.string.setting_tv_check_version_new));
        }else {
            tvUpdate.setText(getString(R.string.setting_tv_check_update));
        }
    }

    /**
     * Does nothing when the host activity does not implement ChildFragmentManager.
     */
    void closePage(){
        if (getActivity() instanceof SingleFragmentActivity.ChildFragmentManager){
            ((SingleFragmentActivity.ChildFragmentManager)getActivity()).onFragmentBack();
        }
    }

    /**
     * Settings are reset before home is opened, then the "exist" broadcast goes out, and only then
     * is login opened.
     */
    void logout() {
        MobclickAgent.onEvent(getActivity(), "logout");
        NearApplication.getInstance().getAppConfigDataEngine().resetPreservingSettings();
        IntentHelper.getInstance().openHome(getContext(),2);
        Intent intent = new Intent();
        intent.setAction("exist");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        IntentHelper.getInstance().openLoginWithFlag(getActivity(),false);
    }

    /**
     * Every fifth tap on the title opens the server settings.
     */
    void clickSetting() {
        // Pre-increment makes taps 5, 10 and 15 open the screen, while taps 1 to 4 and 6 to 9 only
        // count.
        if (++updateCheckCount % 5 == 0) {
            startActivity(new Intent(getActivity(), DomainSwitchActivity.class));
        }
    }

    /**
     * The listener is set before forceUpdate so that the check's result is delivered to it.
     */
    void checkForUpdate() {
        showMessage(getString(R.string.public_toast_checking_new_version), true);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int i, UpdateResponse updateResponse) {
                hideLoading();
                // Status 0 opens the update dialog and stores true, and 1 stores false. Statuses 2
                // and 3 only show a toast, leaving the stored flag as it was. Any other status
                // only hides the loading view and relabels.
                switch (i) {
                    case 0:
                        startActivity(UpdateDialogActivity.createIntent(getActivity(), updateResponse));
                        NearApplication.getInstance().getAppConfigDataEngine().setHasNewVersion(true);
                        EventBus.getDefault().post(true,"has_update");
                        break;
                    case 1:
                        NearApplication.getInstance().getAppConfigDataEngine().setHasNewVersion(false);
                        EventBus.getDefault().post(false,"has_update");
                        showToast(getString(R.string.setting_toast_current_version_is_new));
                        break;
                    case 2:
                        // Status 2 shows a message that the network is unreachable and asks the
                        // user to check the network settings.
                        showToast("当前无法访问网络，请检查网络设置！");
                        break;
                    case 3:
                        showToast(getString(R.string.setting_toast_get_version_fail));
                        break;
                }
                // This runs for every status, so the label matches the flag just stored or the one
                // kept.
                refreshUpdateState();
            }
        });
        UmengUpdateAgent.forceUpdate(getActivity());
    }


}
