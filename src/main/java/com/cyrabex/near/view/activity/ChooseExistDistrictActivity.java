/*
 * A single-fragment screen for choosing an existing district, hosting ChooseExistDistrictFragment.
 * Its fragment-switching callbacks do nothing, so only closeActivity and back navigation end it.
 * Pressing back clears the app-wide location state before leaving. Every finish plays the custom
 * closing animation.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.view.fragment.ChooseExistDistrictFragment;

public class ChooseExistDistrictActivity extends SingleFragmentActivity implements SingleFragmentActivity.ChildFragmentManager {

    /**
     * Uses an explicit intent with no extras; the fragment needs no arguments.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChooseExistDistrictActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return ChooseExistDistrictFragment.newInstance();
    }

    /**
     * Left empty because this screen never swaps in another fragment.
     */
    @Override
    public void showFragment(Fragment fragment, boolean needAnim, int containerId, int pos) {

    }

    @Override
    public void onFragmentBack() {
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Besides the coordinates, this clears the radius and sets inBizCircle to true, so later
        // screens do not see a stale circle. The key event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //重置双坐标为0
            NearApplication.getInstance().longitude = "0";
            NearApplication.getInstance().latitude = "0";
            NearApplication.getInstance().radius = 0;
            NearApplication.getInstance().inBizCircle = true;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The transition is overridden after super.finish so both the back-key path and closeActivity
     * close with the same animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_animation_close_enter, R.anim.activity_animation_open_exit);
    }
}
