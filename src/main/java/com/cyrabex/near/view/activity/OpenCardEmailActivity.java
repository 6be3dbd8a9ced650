/*
 * Opens OpenCardEmailFragment for a company. createIntent stores the given id under the
 * "companyid" extra, and createFragment hands a new fragment to the base class. Finishing plays a
 * custom exit animation.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.R;
import com.cyrabex.near.view.fragment.OpenCardEmailFragment;

public class OpenCardEmailActivity extends SingleFragmentActivity{

    OpenCardEmailFragment emailFragment;

    public static Intent createIntent(Context ctx,String companyid){
        Intent intent = new Intent();
        intent.putExtra("companyid",companyid);
        intent.setClass(ctx,OpenCardEmailActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        emailFragment = OpenCardEmailFragment.newInstance();
        return emailFragment;
    }

    @Override
    public void finish() {
        super.finish();
        // Must come after super.finish(). The 0 gives the screen underneath no enter animation,
        // and the named resource animates this one out.
        overridePendingTransition(0,R.anim.activity_animation_left_right);
    }
}
