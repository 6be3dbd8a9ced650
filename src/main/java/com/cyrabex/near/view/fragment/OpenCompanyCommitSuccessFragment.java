/*
 * Confirmation screen shown once a company submission succeeds. On view creation it calls the
 * application's finishAllActivities, sets the title, and logs an analytics event. titleView is set
 * by the injector, so it holds a view only between inject and reset.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.umeng.analytics.MobclickAgent;

public class OpenCompanyCommitSuccessFragment extends BaseFragment {

    TextView titleView;

    public static OpenCompanyCommitSuccessFragment newInstance() {
        return new OpenCompanyCommitSuccessFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. Unlike the other screens, the root view is not kept in a
        // field.
        return inflater.inflate(R.layout.fragment_open_company_commit_success, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NearApplication.getInstance().finishAllActivities();
        titleView.setText(getResources().getString(R.string.open_card_title));
        MobclickAgent.onEvent(getActivity(), "companycard_add_submit_success");
    }

    /**
     * Called by the close button handler that the injector attaches.
     */
    void finishActivity() {
        getActivity().finish();
    }
}
