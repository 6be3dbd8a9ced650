/*
 * Picks the first fragment from two checks in Utils. If isRealNameVerified() returns true, it
 * shows the email-send fragment. Otherwise, if isBankCardBound() returns true, it shows the
 * company list fragment. Because the checks run in that order, the first one wins when both hold.
 * Finishing this activity also calls finishAllActivities on the application instance.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.utils.Utils;
import com.cyrabex.near.view.fragment.BaseFragment;
import com.cyrabex.near.view.fragment.OpenCardCompanyListFragment;
import com.cyrabex.near.view.fragment.OpenCardEmailSendFragment;

public class OpenCardActivity extends SingleFragmentActivity{


    private OpenCardEmailSendFragment emailSendFragment;
    private OpenCardCompanyListFragment companyListFragment;

    public static Intent createIntent(Context ctx){
        Intent intent = new Intent();
        intent.setClass(ctx,OpenCardActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        BaseFragment fragment = null;
        if (Utils.isRealNameVerified()){
            emailSendFragment = OpenCardEmailSendFragment.newInstance();
            fragment = emailSendFragment;
        }else if (Utils.isBankCardBound()){
            companyListFragment = OpenCardCompanyListFragment.newInstance();
            fragment = companyListFragment;
        }
        return fragment;
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after the normal finish, so closing this screen reaches beyond this one
        // activity to whatever finishAllActivities closes.
        NearApplication.getInstance().finishAllActivities();
    }
}
