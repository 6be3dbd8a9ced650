/*
 * Shows SelectCityFragment in the single-fragment base, opened by an explicit intent with no
 * extras.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.R;
import com.cyrabex.near.view.fragment.SelectCityFragment;

public class SelectCityActivity extends SingleFragmentActivity{

    public static Intent createIntent(Context ctx){
        Intent intent = new Intent();
        intent.setClass(ctx,SelectCityActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return SelectCityFragment.newInstance();
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish(). The screen underneath gets no enter animation, and the named
        // resource animates this one out.
        overridePendingTransition(0,R.anim.activity_animation_left_right);
    }
}
