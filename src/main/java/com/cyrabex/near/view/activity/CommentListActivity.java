package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.R;
import com.cyrabex.near.utils.GlobalParamsUtil;
import com.cyrabex.near.view.fragment.CommentListFragment;

public class CommentListActivity extends SingleFragmentActivity implements SingleFragmentActivity.ChildFragmentManager {

    CommentListFragment fragment;

    /**
     * The shop id travels as "replyId". position is sent back in the result with code 102.
     */
    public static Intent createIntent(Context context, String shopId, boolean isFromComment, int position, int activityId) {
        Intent intent = new Intent();
        intent.putExtra("replyId", shopId);
        intent.putExtra("fromComment", isFromComment);
        intent.putExtra("position", position);
        intent.putExtra("activity_id", activityId);
        intent.setClass(context, CommentListActivity.class);
        return intent;
    }

    /**
     * Sets neither fromComment nor position, so a 102 result from this launch carries position 0.
     */
    public static Intent createIntent(Context context, String shopId, int activityId) {
        Intent intent = new Intent();
        intent.putExtra("replyId", shopId);
        intent.putExtra("activity_id", activityId);
        intent.setClass(context, CommentListActivity.class);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected Fragment createFragment() {

        fragment = CommentListFragment.newInstance();
        return fragment;
    }

    /**
     * attachFragment and goBack do nothing here, so only the fragment from createFragment is ever
     * shown.
     */
    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, int animIn, int animOut) {

    }

    @Override
    public void onFragmentBack() {

    }

    @Override
    public void closeActivity() {

        finish();
    }

    @Override
    public void finish() {
        // Code 101 returns the fragment's reply id. Code 102 returns only the position, and the
        // result model is handed over through GlobalParamsUtil under "model". If neither applies,
        // no result is set. Set before super.finish so the caller receives it.
        if (fragment != null) {
            if (fragment.shouldReturnReplyId()) {
                Intent intent = new Intent();
                intent.putExtra("replyId", fragment.getReplyId());
                setResult(101, intent);
            } else {
                if (fragment.getPresenter().getResultModel() != null) {
                    GlobalParamsUtil.getInstance().put("model", fragment.getPresenter().getResultModel());
                    Intent intent = new Intent();
                    intent.putExtra("position", getIntent().getIntExtra("position", 0));
                    setResult(102, intent);
                }
            }
        }

        super.finish();

        overridePendingTransition(0, R.anim.activity_animation_left_right);
    }
}
