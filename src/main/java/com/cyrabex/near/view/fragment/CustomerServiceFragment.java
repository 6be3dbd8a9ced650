/*
 * Customer service screen. Once its view exists it sets the title, copies a fixed account string
 * to the clipboard and tells the user by toast that it was copied. The injector supplies its views
 * and routes clicks to closeFragment and openWeChat, which is why those members are
 * package-private.
 */
package com.cyrabex.near.view.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.utils.InputTypeUtil;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.umeng.analytics.MobclickAgent;

public class CustomerServiceFragment extends BaseFragment{

    TextView titleView;

    View parentView;


    public static CustomerServiceFragment newInstance(){
        return new CustomerServiceFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_service,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // titleView is only non-null here because injection has already run on the inflated view.
        titleView.setText(getResources().getString(R.string.customer_service_title));
        // Runs on every view creation, so each time this screen is shown the string is copied
        // again and the toast repeats.
        InputTypeUtil.copyToClipboard(getActivity(),"example_service");
        showToast(getString(R.string.wx_service_acount_has_paste));
    }


    void closeFragment(){
        // Closing only works when the host activity implements ChildFragmentManager; under any
        // other host the click does nothing.
        if(getActivity() instanceof SingleFragmentActivity.ChildFragmentManager){
            ((SingleFragmentActivity.ChildFragmentManager)getActivity()).onFragmentBack();
        }
    }

    void openWeChat(){
        MobclickAgent.onEvent(getActivity(), "kefu_openwx");
        Intent intent = new Intent();
        // An explicit component together with MAIN and LAUNCHER opens the other app at its
        // launcher screen, and NEW_TASK starts it in its own task.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        // Any exception, such as ActivityNotFoundException when the target package is not
        // installed, becomes a not-installed toast instead of a crash.
        try{
            startActivityForResult(intent, 0);
        }catch (Exception e){
            showToast(getString(R.string.public_toast_wx_not_install));
        }
    }
}
