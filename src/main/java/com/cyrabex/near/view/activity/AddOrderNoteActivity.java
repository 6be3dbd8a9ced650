/*
 * Hosts the screen for editing an order note. createIntent packs the current note under the "note"
 * extra, and onCreate reads it back before the base class setup runs. createFragment then passes
 * the note to AddOrderNoteFragment. A back request from the fragment pops the fragment stack, and
 * a close request finishes the activity.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.cyrabex.near.view.fragment.AddOrderNoteFragment;

public class AddOrderNoteActivity extends SingleFragmentActivity implements SingleFragmentActivity.ChildFragmentManager{

    /**
     * Null when the launching intent carried no "note" extra.
     */
    private String note;

    public static Intent createIntent(Context context, String note) {

        Intent intent = new Intent();
        intent.setClass(context, AddOrderNoteActivity.class);
        intent.putExtra("note", note);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read ahead of super.onCreate so the note is already set when createFragment builds the
        // fragment during base setup; if reading fails, a short error toast is shown and the
        // activity is finished.
        try {
            note = getIntent().getStringExtra("note");
        } catch (Exception e) {
            Toast.makeText(this, "系统错误", Toast.LENGTH_SHORT).show();
            finish();
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, int animIn, int animOut) {

        // Passes straight to the base implementation with the caller's animations.
        super.showFragment(fragment, addToBackStack, animIn, animOut);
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
    protected Fragment createFragment() {

        return AddOrderNoteFragment.newInstance(note);
    }

}
