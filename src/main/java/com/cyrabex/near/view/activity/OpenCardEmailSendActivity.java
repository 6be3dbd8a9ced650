/*
 * Shows OpenCardEmailSendFragment in the single-fragment base. createIntent stores the given email
 * under the "email" extra, and createFragment passes no arguments of its own to the fragment.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.OpenCardEmailSendFragment;

public class OpenCardEmailSendActivity extends SingleFragmentActivity{


    private OpenCardEmailSendFragment emailSendFragment;

    public static Intent createIntent(Context ctx,String email){
        Intent intent = new Intent();
        intent.putExtra("email",email);
        intent.setClass(ctx,OpenCardEmailSendActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        emailSendFragment = OpenCardEmailSendFragment.newInstance();
        return emailSendFragment;
    }

}
