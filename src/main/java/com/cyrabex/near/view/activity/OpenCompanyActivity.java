/*
 * Shows OpenCompanyFragment in the single-fragment base, launched by an explicit intent that
 * carries no extras.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.R;
import com.cyrabex.near.view.fragment.OpenCompanyFragment;

public class OpenCompanyActivity extends SingleFragmentActivity{

    OpenCompanyFragment companyFragment;

    public static Intent createIntent(Context ctx){
        Intent intent = new Intent();
        intent.setClass(ctx,OpenCompanyActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        companyFragment = OpenCompanyFragment.newInstance();
        return companyFragment;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish(). The 0 leaves the screen underneath without an enter
        // animation, and the named resource animates this one out.
        overridePendingTransition(0,R.anim.activity_animation_left_right);
    }
}
