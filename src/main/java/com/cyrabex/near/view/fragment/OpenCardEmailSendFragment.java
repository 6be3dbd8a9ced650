/*
 * Tells the user a verification email was sent and lets them confirm, resend or close.
 * onViewCreated first calls the application's finishAllActivities and stores card type 3. It then
 * takes the address from the intent or from the stored config, shows it, and starts a has-card
 * presenter with this fragment as its view. verifyComplete shows loading and asks the presenter to
 * check for a card. The answer arrives through renderCard, showNoCard or hideCardLoading, and each
 * of these hides the loading indicator.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.HasCardPresenterImpl;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.Utils;
import com.cyrabex.near.view.view.HasCardView;
import com.cyrabex.near.view.viewmodel.CompanyCardViewModel;
import com.umeng.analytics.MobclickAgent;

public class OpenCardEmailSendFragment extends BaseFragment implements HasCardView {

    View rootView;

    TextView emailView;
    TextView titleView;

    private HasCardPresenterImpl presenter;
    String email;

    public static OpenCardEmailSendFragment newInstance() {
        return new OpenCardEmailSendFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_open_card_email_send, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NearApplication.getInstance().finishAllActivities();
        MobclickAgent.onEvent(getActivity(), "companycard_apply_verify_ok");
        titleView.setText(getResources().getString(R.string.open_card_title));

        AppConfigDataEngine dataEngine = NearApplication.getInstance().getAppConfigDataEngine();
        // Card type is 3 on this screen; resendVerify changes it to 2.
        dataEngine.setCardType(3);

        email = getActivity().getIntent().getStringExtra("email");
        if (!TextUtils.isEmpty(email)) {
            dataEngine.setCardSendEmail(email);
        } else {
            email = dataEngine.getCardSendEmail();
        }
        emailView.setText(email);
        presenter = DaggerPresenterComponent.newBuilder().build().hasCardPresenterImpl();
        presenter.setView(this);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null ) {
            presenter.stop();
        }
    }

    void verifyComplete() {
        MobclickAgent.onEvent(getActivity(), "companycard_apply_verify_suceess");
        showLoading();
        // The presenter answers through the HasCardView callbacks below.
        presenter.checkHasCard();
    }

    void finishActivity() {
        getActivity().finish();
    }

    void resendVerify() {
        MobclickAgent.onEvent(getActivity(), "companycard_apply_verify_resend");
        NearApplication.getInstance().getAppConfigDataEngine().setCardType(2);
        // finish only schedules the activity to close, so getContext still returns it when the
        // open-card screen is started on the next line.
        finishActivity();
        IntentHelper.getInstance().openOpenCard(getContext());
    }

    /*HasCardView*/
    @Override
    public void renderCard(NearViewModel card) {
        hideLoading();
        // Authentication takes priority: an authenticated user closes the screen whatever model
        // comes back. Otherwise a CompanyCardViewModel with an unverified email shows the
        // verify-error text, and any other model, or null, shows the parameter error toast.
        if (Utils.isAuthenticated()){
            finishActivity();
        } else if (card != null && card instanceof CompanyCardViewModel) {
            if (((CompanyCardViewModel)card).hasUnverifiedEmail() ) {
                showToast(getResources().getString(R.string.email_verify_error));
            } else {
                showToast("param error(company email)");
            }
        } else {
            showToast("param error(company email)");
        }
    }

    @Override
    public void showNoCard() {
        // Having no card is reported with the same verify-error text as an unverified email.
        hideLoading();
        showToast(getResources().getString(R.string.email_verify_error));
        hideLoading();
    }

    @Override
    public void hideCardLoading() {
        hideLoading();
    }
}
