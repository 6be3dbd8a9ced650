/*
 * Shows the company card screen. Once the view exists, it builds a presenter, shows loading and
 * asks the presenter whether a card exists. The answer comes back through one of the HasCardView
 * callbacks, and each callback hides the loading indicator. Tapping open starts the open-card
 * screen and sets a flag so the next onResume checks again; close finishes the activity. The view
 * fields must already be bound by the view injector before onViewCreated, which reads tvTitle.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.HasCardPresenterImpl;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.Utils;
import com.cyrabex.near.view.view.HasCardView;
import com.cyrabex.near.view.viewmodel.CompanyCardViewModel;

public class CompanyCardFragment extends BaseFragment implements HasCardView {

    ImageView ivLogo;
    View tempView;

    TextView tvTime;

    ImageView ivInvalid;

    TextView tvOpenDes;

    TextView tvOpen;

    TextView tvTitle;

    TextView tvCardNum;

    View cardView;

    private HasCardPresenterImpl presenter;
    /**
     * Set by clickOpen and cleared by onResume, so the card is checked again exactly once, on the
     * first resume after the open-card screen was launched.
     */
    private boolean refreshPending = false;

    public static CompanyCardFragment newInstance() {

        return new CompanyCardFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing a null parent means the layout_* attributes on the layout's root are ignored,
        // because no parent params are generated for it.
        return inflater.inflate(R.layout.fragment_company_card, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTitle.setText(getResources().getString(R.string.company_card_title));

        // Each created view gets its own presenter, and onDestroyView stops it. The fragment is
        // set as the view before start and the check, so the presenter has a target for its
        // callbacks.
        presenter = DaggerPresenterComponent.newBuilder().build().hasCardPresenterImpl();
        presenter.setView(this);
        presenter.start();

        showLoading();
        presenter.checkHasCard();
    }

    @Override
    public void onResume() {
        super.onResume();

        // reload the card state after returning from the open-card screen
        if (refreshPending) {
            presenter.checkHasCard();
            // The flag is cleared after the check, so later resumes, such as returning from the
            // home screen, do not reload the card.
            refreshPending = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against the case where onViewCreated never ran and no presenter was built.
        if (null != presenter) {
            presenter.stop();
        }
    }

    void clickClose() {

        getActivity().finish();
    }

    @Override
    public void renderCard(NearViewModel viewModel) {
        hideLoading();

        cardView.setVisibility(View.VISIBLE);

        if (null == viewModel || !(viewModel instanceof CompanyCardViewModel)) {

            return;
        }

        CompanyCardViewModel cardModel = (CompanyCardViewModel) viewModel;

        // If the user is authenticated, the logo shows and the open prompt hides. For a merchant
        // or account user, the open prompt shows, with the valid period for a merchant user or the
        // invalid icon for a merchant account. If none of these checks match, no visibility
        // changes.
        if (Utils.isAuthenticated()) {
            ivLogo.setVisibility(View.VISIBLE);
            tempView.setVisibility(View.GONE);
            tvOpen.setVisibility(View.GONE);

            tvOpenDes.setText(getResources().getString(R.string.company_card_opened));

            ivLogo.setImageURI(cardModel.getLogoUri());
        } else if (Utils.isMerchantOrAccount()) {
            ivLogo.setVisibility(View.GONE);
            tempView.setVisibility(View.VISIBLE);
            tvOpen.setVisibility(View.VISIBLE);

            tvOpenDes.setText(getResources().getString(R.string.company_card_unopen));
            if (Utils.isMerchantUser()) {
                tvTime.setVisibility(View.VISIBLE);
                ivInvalid.setVisibility(View.GONE);
                tvTime.setText(cardModel.getValidPeriodText());
            } else if (Utils.isMerchantAccount()) {
                tvTime.setVisibility(View.GONE);
                ivInvalid.setVisibility(View.VISIBLE);
            }
        }

        // Runs for every CompanyCardViewModel, whichever branch above was taken.
        tvCardNum.setText(cardModel.getCardNumberText());
    }

    void clickOpen() {
        // The flag is set before the open-card screen is launched, so the onResume that follows
        // the return sees it.
        refreshPending = true;
        IntentHelper.getInstance().openOpenCard(getContext());
    }

    @Override
    public void showNoCard() {
        hideLoading();

        cardView.setVisibility(View.GONE);
        showToast("param error");
    }

    @Override
    public void hideCardLoading() {
        hideLoading();

        cardView.setVisibility(View.GONE);
    }
}
