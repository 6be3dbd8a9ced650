/*
 * Shows SelectCircleFragment in the single-fragment base. createIntent stores its boolean under
 * the "fromLocation" extra, and createFragment passes nothing to the fragment itself.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.SelectCircleFragment;

public class SelectCircleActivity extends SingleFragmentActivity{

    public static Intent createIntent(Context ctx,boolean bool){
        Intent intent = new Intent();
        intent.putExtra("fromLocation",bool);
        intent.setClass(ctx, SelectCircleActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return SelectCircleFragment.newInstance();
    }
}
