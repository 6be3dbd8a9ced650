/*
 * Lets the user either switch to the soho area or ask to open a new district. Clicks arrive
 * through the generated injector. clickGoSoho changes the application state first, then starts the
 * soho screen. openDistrict shows a one-button notice dialog with this fragment as listener, and
 * the confirm callback dismisses that stored dialog. Cancel does nothing.
 */
package com.cyrabex.near.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearFragment;
import com.cyrabex.near.utils.DialogUtils;
import com.cyrabex.near.utils.IntentHelper;

public class ChooseExistDistrictFragment extends NearFragment implements DialogUtils.DialogButtonClickListener{

    /**
     * Set only by openDistrict; onDialogConfirm relies on it being non-null.
     */
    private Dialog dialog;
    public static ChooseExistDistrictFragment newInstance() {
        ChooseExistDistrictFragment fragment = new ChooseExistDistrictFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_exist_district, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * The application is switched to soho before navigation so the started screen sees the new
     * state.
     */
    void clickGoSoho() {
        NearApplication.getInstance().switchToSoho();
        IntentHelper.getInstance().startSoho(getActivity());
    }

    void openDistrict() {
        // Each call replaces the stored reference, so confirm dismisses only the most recently
        // shown dialog.
        dialog = DialogUtils.getInstance().showDialog(getActivity(), "感谢支持，请添加客服助手(微信号:demo_helper)!", "我知道了", true, this, "提示");
    }


    @Override
    public void onDialogConfirm() {
        dialog.dismiss();
    }

    @Override
    public void onDialogCancel() {

    }
}
