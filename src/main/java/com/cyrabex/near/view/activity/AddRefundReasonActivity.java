/*
 * Hosts the screen for entering a refund reason. createIntent packs the existing reason under the
 * "reason" extra, and onCreate restores it before the base class setup runs. createFragment then
 * hands it to AddRefundReasonFragment. A back request from the fragment pops the fragment stack,
 * and a close request finishes the activity.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.cyrabex.near.view.fragment.AddRefundReasonFragment;

public class AddRefundReasonActivity extends SingleFragmentActivity implements SingleFragmentActivity.ChildFragmentManager {

    /**
     * Null if the intent was built without a "reason" extra.
     */
    private String reason;

    public static Intent createIntent(Context context, String reason) {

        Intent intent = new Intent();
        intent.setClass(context, AddRefundReasonActivity.class);
        intent.putExtra("reason", reason);

        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate so createFragment sees the reason during base setup; on
        // failure a short error toast is shown and the activity finishes.
        try {
            reason = getIntent().getStringExtra("reason");
        } catch (Exception e) {
            Toast.makeText(this, "系统错误", Toast.LENGTH_SHORT).show();
            finish();
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, int animIn, int animOut) {

        super.showFragment(fragment, addToBackStack, animIn, animOut);
    }

    @Override
    public void onFragmentBack() {
        // Pops the top fragment instead of finishing, so the activity stays open.
        popFragment();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    protected Fragment createFragment() {

        return AddRefundReasonFragment.newInstance(reason);
    }
}
