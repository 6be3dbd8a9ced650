/*
 * Shows the detail fragment for one special-sale item and reports its state back to the caller
 * when back is pressed. The two intent builders differ only in the optional "position" extra.
 * onCreate copies the four values into fields before the base class runs, and createFragment
 * passes them to the fragment. The fragment reference is kept so that activity results and
 * back-press data can reach it. Child fragments navigate through addFragment, popFragment and
 * finish.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.cyrabex.near.R;
import com.cyrabex.near.view.fragment.SpecialSaleDetailFragment;

public class SpecialSaleDetailActivity extends SingleFragmentActivity
        implements SingleFragmentActivity.ChildFragmentManager{

    private int activityId;
    private String topicId;
    private int position;
    private String saleDateType;
    private SpecialSaleDetailFragment specialSaleDetailFragment;

    public static Intent createIntent(Context ctx, int activityId, String topicId, String saleDateType){
        Intent intent = new Intent();
        intent.setClass(ctx,SpecialSaleDetailActivity.class);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("sale_date_type", saleDateType);
        return intent;
    }

    /**
     * Same as createIntent plus a position, so onCreate reads that value instead of the default
     * -1.
     */
    public static Intent createIntentWithPosition(Context ctx, int position, int activityId, String topicId, String saleDateType) {
        Intent intent = new Intent();
        intent.setClass(ctx, SpecialSaleDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("sale_date_type", saleDateType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing activity_id or position reads as -1, so an intent from createIntent gives
        // position -1. The string extras read as null when absent. These are read before
        // super.onCreate so the fields are set before the base class starts.
        activityId = getIntent().getIntExtra("activity_id", -1);
        topicId = getIntent().getStringExtra("topic_id");
        saleDateType = getIntent().getStringExtra("sale_date_type");
        position = getIntent().getIntExtra("position", -1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        specialSaleDetailFragment = SpecialSaleDetailFragment.newInstance(position, activityId, topicId, saleDateType);
        return specialSaleDetailFragment;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to the fragment first and then to the normal activity handling. The
        // null check covers a result that arrives before createFragment has stored the fragment.
        if (specialSaleDetailFragment != null){
            specialSaleDetailFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish(). The first resource animates the screen underneath in, and
        // the second animates this one out.
        overridePendingTransition(R.anim.activity_animation_close_enter,R.anim.activity_animation_left_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On back, the fragment's current time, quantity and position go into a RESULT_OK intent.
        // The result is set before closeActivity so it is in place when the activity finishes. If
        // no fragment exists yet, no result is set.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (specialSaleDetailFragment != null) {
                Intent intent = new Intent();
                intent.putExtra("logic_current_time", specialSaleDetailFragment.getCurrentTime());
                intent.putExtra("quantity", specialSaleDetailFragment.getQuantity());
                intent.putExtra("position", specialSaleDetailFragment.getPosition());
                setResult(RESULT_OK, intent);
            }

            closeActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}
