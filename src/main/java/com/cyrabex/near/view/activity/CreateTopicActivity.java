/*
 * Shows CreateTopicFragment as the only fragment and is started with no extras. Back requests from
 * the fragment pop the fragment stack, and close requests finish the activity. showFragment
 * ignores its arguments, so nothing is pushed through it. Key presses go straight to the default
 * handling.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.cyrabex.near.view.fragment.CreateTopicFragment;

public class CreateTopicActivity extends SingleFragmentActivity implements SingleFragmentActivity.ChildFragmentManager {
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CreateTopicActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {

        return CreateTopicFragment.newInstance();
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, int animIn, int animOut) {

    }

    @Override
    public void onFragmentBack() {
        // Pops the fragment stack rather than finishing, unlike closeActivity.
        popFragment();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
