/*
 * Hosts the address create-or-edit fragment, passing it an activity id and a UserAddrViewModel
 * taken from the launching intent. The fields are filled before the superclass's onCreate, so they
 * are set before createFragment can read them. The ChildFragmentManager methods forward showing
 * and going back to the superclass, and closing to finish().
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.CreateOrUpdateAddrFragment;
import com.cyrabex.near.view.viewmodel.UserAddrViewModel;

public class UpdateUserAddrActivity extends SingleFragmentActivity
        implements SingleFragmentActivity.ChildFragmentManager {


    public static Intent createIntent(Context context, String activityId, UserAddrViewModel viewModel) {
        Intent intent = new Intent();
        intent.setClass(context, UpdateUserAddrActivity.class);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("user_addr_data", viewModel);
        return intent;
    }

    private String activityId;
    private UserAddrViewModel userAddrViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate. getIntent already works at this point, and
        // createFragment depends on these fields.
        initData();

        super.onCreate(savedInstanceState);
    }

    private void initData() {
        Intent intent = getIntent();
        activityId = intent.getStringExtra("activity_id");
        // The view model is read as a Parcelable. Either extra is null if the caller did not put
        // it in the intent.
        userAddrViewModel = intent.getParcelableExtra("user_addr_data");
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, int enterAnimation, int exitAnimation) {
        super.showFragment(fragment, addToBackStack, enterAnimation, exitAnimation);
    }

    @Override
    public void onFragmentBack() {
        onChildFragmentReady();
    }

    @Override
    public void closeActivity() {
        finish();
    }


    @Override
    protected Fragment createFragment() {
        return CreateOrUpdateAddrFragment.newInstance(activityId, userAddrViewModel);
    }
}
