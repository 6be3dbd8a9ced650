/*
 * Shows the takeout detail fragment for one activity id and keeps that id across activity
 * recreation. onCreate loads the id from the saved-state bundle when there is one, otherwise from
 * the launch extra, and onSaveInstanceState writes it back. createFragment passes the id to the
 * fragment. Child fragments navigate with addFragment, popFragment and finish.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.near.R;
import com.cyrabex.near.view.fragment.TakeoutDetailFragment;

public class TakeoutDetailActivity extends SingleFragmentActivity
        implements SingleFragmentActivity.ChildFragmentManager{

    private String activityId;

    public static Intent createIntent(Context ctx, String id){
        Intent intent = new Intent(ctx, TakeoutDetailActivity.class);
        intent.putExtra("activity_id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loaded before super.onCreate so activityId is set before the base class starts.
        loadActivityId(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        return TakeoutDetailFragment.newInstance(activityId);
    }

    private void loadActivityId(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the id comes from the intent. After recreation,
        // the saved copy under the same key is used instead. Either way, a missing value leaves
        // activityId null.
        if (savedInstanceState == null){
            activityId = getIntent().getStringExtra("activity_id");
        }else {
            activityId = savedInstanceState.getString("activity_id");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null){
            // Uses the same key that loadActivityId reads, so a recreated activity gets back the
            // id it had before.
            outState.putString("activity_id", activityId);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish(). The first resource animates the screen underneath in, and
        // the second animates this one out.
        overridePendingTransition(R.anim.activity_animation_close_enter,R.anim.activity_animation_left_right);
    }

    @Override
    public void showFragment(Fragment fragment, boolean needBackStack, int inAnim, int outAnim) {
        addFragment(fragment,needBackStack,inAnim,outAnim);
    }

    @Override
    public void onFragmentBack() {
        popFragment();
    }

    @Override
    public void closeActivity() {
        finish();
    }
}
