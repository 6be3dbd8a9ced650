/*
 * The reason comes in as the "reason" argument and fills the injected field once the view exists,
 * under a title from resources. clickSave and clickClose, called through the generated injector,
 * both close through the host's ChildFragmentManager. Only clickSave sets a result first.
 */
package com.cyrabex.near.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.view.activity.SingleFragmentActivity;

/**
 * Edits the refund reason. Saving returns it to the refund screen as the "refund_reason" extra
 * with RESULT_OK; closing returns nothing, so the reason there stays as it was.
 */
public class AddRefundReasonFragment extends BaseFragment {

    /**
     * Package-visible so the generated injector can assign them.
     */
    TextView tvTitle;
    EditText etReason;

    public static AddRefundReasonFragment newInstance(String reason) {
        AddRefundReasonFragment fragment = new AddRefundReasonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("reason", reason);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_refund_reason, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(getString(R.string.refund_reason_title));
        // Expects the arguments set by newInstance; a null "reason" leaves the field empty.
        etReason.setText(getArguments().getString("reason"));
    }

    void clickSave() {
        // Set before closing so the result reaches the caller; the trim turns "  lost parcel "
        // into "lost parcel".
        getActivity().setResult(Activity.RESULT_OK,
                new Intent().putExtra("refund_reason", etReason.getText().toString().trim()));
        ((SingleFragmentActivity.ChildFragmentManager) getActivity()).closeActivity();
    }

    /**
     * The host must implement ChildFragmentManager, since the cast here is unchecked.
     */
    void clickClose() {
        ((SingleFragmentActivity.ChildFragmentManager) getActivity()).closeActivity();
    }
}
