/*
 * Shows OpenCompanyCommitSuccessFragment in the single-fragment base. createIntent builds an
 * explicit intent with no extras, and the fragment is kept in a field after createFragment hands
 * it over.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.OpenCompanyCommitSuccessFragment;

public class OpenCompanyCommitSuccessActivity extends SingleFragmentActivity{

    private OpenCompanyCommitSuccessFragment commitSuccessFragment;

    public static Intent createIntent(Context ctx){
        Intent intent = new Intent();
        intent.setClass(ctx,OpenCompanyCommitSuccessActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        commitSuccessFragment = OpenCompanyCommitSuccessFragment.newInstance();
        return commitSuccessFragment;
    }
}
