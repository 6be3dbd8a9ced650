/*
 * Form screen that collects a company name, address and phone number and submits them through an
 * OpenCompanyPresenterImpl. After the views are injected into the package-visible fields,
 * onViewCreated sets the title, builds and starts the presenter, and attaches the touch and
 * text-change listeners. clickVerify checks the input, shows loading and calls the presenter. The
 * presenter answers through renderModel or showNetError, and both hide the loading state.
 * onDestroyView stops the presenter.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.OpenCompanyPresenterImpl;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.StringUtil;
import com.cyrabex.near.utils.Toaster;
import com.cyrabex.near.view.view.BaseNetView;
import com.umeng.analytics.MobclickAgent;

public class OpenCompanyFragment extends BaseFragment implements BaseNetView {

    View rootView;

    EditText etName;
    EditText etAddress;
    EditText etPhone;

    TextView tvTitle;
    TextView tvCommit;

    /**
     * Created in onViewCreated, so it stays null until then.
     */
    private OpenCompanyPresenterImpl presenter;

    // true until the first edit of the matching field has been reported
    boolean nameTracked = true;
    boolean addressTracked = true;
    boolean phoneTracked = true;

    public static OpenCompanyFragment newInstance() {
        OpenCompanyFragment fragment = new OpenCompanyFragment();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root.
        rootView = inflater.inflate(R.layout.fragment_open_company, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTitle.setText(getResources().getString(R.string.open_card_title));

        presenter = DaggerPresenterComponent.newBuilder()
                .build()
                .openCompanyPresenterImpl();
        presenter.setView(this);
        presenter.start();

        // Both this touch listener and the injector's click listener lead to clickVerify.
        tvCommit.setOnTouchListener(new OpenCompanyFragment$1(this));

        etName.addTextChangedListener(new OpenCompanyFragment$2(this));
        etAddress.addTextChangedListener(new OpenCompanyFragment$3(this));
        etPhone.addTextChangedListener(new OpenCompanyFragment$4(this));
    }

    /**
     * 上传
     */
    void clickVerify() {
        // The submit event is recorded on every attempt, including attempts that fail validation
        // below.
        MobclickAgent.onEvent(getActivity(), "companycard_add_submit");
        String name = etName.getText().toString();
        String address = etAddress.getText().toString();
        // The form has no contacts field, so an empty string is always sent as contacts.
        String contacts = "";
        String phone = etPhone.getText().toString();

        // Any empty field stops the submit with one toast. For example, name "A", an empty address
        // and a filled phone show the empty-info message, and the phone format is never checked.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address) || TextUtils.isEmpty(phone)) {
            Toaster.showShortToast(getActivity(), getResources().getString(R.string.open_company_info_empty));
            return;

        } else if (!StringUtil.isPhoneNumber(phone)) {
            Toaster.showShortToast(getActivity(), getResources().getString(R.string.phone_format_error));
            return;
        }

        // Loading is shown only after validation passes; renderModel or showNetError hides it
        // again.
        showLoading();
        presenter.openCompany(name, address, contacts, phone);
    }

    void clickBack() {
        // Finishes the whole hosting activity rather than removing only this fragment.
        this.getActivity().finish();
    }

    @Override
    public void renderModel(NearViewModel viewModel) {
        // Called with the presenter's result after a successful submit; it opens the
        // commit-success screen.
        hideLoading();
        IntentHelper.getInstance().openCompanyCommitSuccess(getContext());
    }

    @Override
    public void showNetError() {
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is null if onViewCreated never ran, so the stop is guarded.
        if (null != presenter) {
            presenter.stop();
        }
    }
}
