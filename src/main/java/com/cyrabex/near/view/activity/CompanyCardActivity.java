/*
 * Shows CompanyCardFragment as the activity's only fragment and is started through createIntent
 * with no extras. The fragment instance is kept in a field, and finish simply defers to the base
 * class.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.CompanyCardFragment;

public class CompanyCardActivity extends SingleFragmentActivity {

    private CompanyCardFragment fragment;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CompanyCardActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {

        // A fresh fragment is stored each time createFragment is called.
        fragment = CompanyCardFragment.newInstance();

        return fragment;
    }

    @Override
    public void finish() {

        super.finish();
    }

}
