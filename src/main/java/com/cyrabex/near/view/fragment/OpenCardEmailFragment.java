/*
 * Collects an email address for opening a company card and submits it together with the company id
 * from the host activity's intent. onViewCreated reads the id, creates and starts an
 * open-discount-card presenter with this fragment as its view, and hooks up the verify button and
 * the email input. submitEmail validates the text locally and sends only addresses that pass. The
 * presenter replies through renderModel, which opens the email-sent screen with the same address,
 * or through showNetError. Both close the loading indicator opened before the request.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.OpenDiscountCardPresenterImpl;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.StringUtil;
import com.cyrabex.near.utils.Toaster;
import com.cyrabex.near.view.view.BaseNetView;
import com.cyrabex.near.view.widget.NearTextWatcher;
import com.umeng.analytics.MobclickAgent;

public class OpenCardEmailFragment extends BaseFragment implements BaseNetView {

    TextView titleView;
    EditText emailView;
    TextView verifyView;

    private OpenDiscountCardPresenterImpl presenter;
    private String companyId;
    /**
     * Kept from the last submit so renderModel can pass the same address on.
     */
    private String email;
    private View rootView;

    /**
     * Makes the first-input analytics event fire at most once per fragment instance.
     */
    boolean firstInput = true;

    public static OpenCardEmailFragment newInstance() {
        return new OpenCardEmailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_open_card_email, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A missing extra yields null rather than an exception. The catch only runs when
            // reading the intent throws, and then shows a toast and finishes the activity.
            companyId = getActivity().getIntent().getStringExtra("companyid");
        } catch (Exception e) {
            showToast("param error(companyId)");
            getActivity().finish();
        }

        titleView.setText(getResources().getString(R.string.open_card_title));
        presenter = DaggerPresenterComponent.newBuilder().build().openDiscountCardPresenterImpl();
        presenter.setView(this);
        presenter.start();

        // ACTION_DOWN submits at once and returns true, so this listener consumes the gesture.
        // Every other action returns false.
        verifyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    submitEmail();
                    return true;
                }
                return false;
            }
        });

        // On the first text change this logs the event and sets firstInput to false, so later
        // edits log nothing.
        emailView.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (firstInput) {
                    MobclickAgent.onEvent(getContext(), "companycard_apply_email");
                    firstInput = false;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null ) {
            presenter.stop();
        }
    }

    void submitEmail() {
        MobclickAgent.onEvent(getActivity(), "companycard_apply_verify");
        email = emailView.getText().toString();
        // The checks run in order. Empty text gives the empty message; "abc" passes that check but
        // fails StringUtil.isEmail and gives the format message. Only text that passes both starts
        // loading and the request.
        if (TextUtils.isEmpty(email)) {
            Toaster.showShortToast(getActivity(), getResources().getString(R.string.email_empty));
        } else if (!StringUtil.isEmail(email)) {
            Toaster.showShortToast(getActivity(), getResources().getString(R.string.email_format_error));
        } else {
            // The loading indicator shown here is hidden by renderModel or showNetError when the
            // presenter answers.
            showLoading();
            presenter.openDiscountCard(companyId, email);
        }
    }

    void finishActivity() {
        getActivity().finish();
    }

    /*BaseNetView*/
    @Override
    public void renderModel(NearViewModel model) {
        hideLoading();
        // Uses the email stored by the last submitEmail, not the current input text.
        IntentHelper.getInstance().openCardEmailSend(getContext(), email);
    }

    @Override
    public void showNetError() {
        hideLoading();
    }
}
