/*
 * Refund request form. The factory stores the order id, amount and telephone in the arguments, and
 * onCreate reads them back. onViewCreated fills the title and order cells, builds the presenter
 * and attaches the phone watcher. The reason returns from AddRefundReasonActivity through
 * onActivityResult, and clickSubmit checks the reason, then the phone, before calling applyRefund.
 * When the presenter reports success through renderModel, the fragment shows a toast, sets
 * RESULT_OK with a refund_success extra and finishes the activity.
 */
package com.cyrabex.near.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.ApplyRefundPresenterImpl;
import com.cyrabex.near.utils.MoneyUtil;
import com.cyrabex.near.utils.Utils;
import com.cyrabex.near.view.activity.AddRefundReasonActivity;
import com.cyrabex.near.view.view.BaseNetView;
import com.cyrabex.near.view.widget.CommonCellRightETView;
import com.cyrabex.near.view.widget.CommonCellView;
import com.umeng.analytics.MobclickAgent;

public class RefundFragment extends BaseFragment implements BaseNetView {

    TextView tvTitle;
    CommonCellView cellOrderId;
    CommonCellView cellOrderMoney;
    CommonCellView cellReason;
    CommonCellRightETView cellPhone;
    private String orderId;
    private String orderMoney;
    private String telephone;
    private String reason;
    private ApplyRefundPresenterImpl presenter;

    /**
     * Values go into the arguments Bundle so they are available again when the fragment is
     * recreated.
     */
    public static RefundFragment newInstance(String orderId, String orderMoney, String telephone) {
        RefundFragment fragment = new RefundFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("orderMoney", orderMoney);
        args.putString("telephone", telephone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, orderId, orderMoney and telephone stay null.
        if (args != null) {
            orderId = args.getString("orderId");
            orderMoney = args.getString("orderMoney");
            // clickSubmit later overwrites telephone with the phone cell's text before using it.
            telephone = args.getString("telephone");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(getResString(R.string.refund_title));
        cellOrderId.setRightText(orderId);
        // The amount from the arguments is shown with a yuan sign added by MoneyUtil.
        cellOrderMoney.setRightNearText(MoneyUtil.withYuanSign(orderMoney));
        presenter = DaggerPresenterComponent.newBuilder()
                .build()
                .applyRefundPresenterImpl();
        presenter.start();
        presenter.setView(this);
        cellPhone.getEtCommonCellRightText()
                .addTextChangedListener(new RefundFragment$1(this));
    }
    /**
     * Package-private so RefundFragment$1 can read and set it. It resets only with a new fragment
     * instance, so the phone event fires once per instance.
     */
    boolean telTracked = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked. When data is null, the earlier reason is
        // kept and shown again.
        if (data != null) {
            reason = data.getStringExtra("refund_reason");
        }
        if (!TextUtils.isEmpty(reason)) {
            cellReason.setRightText(reason);
        } else {
            cellReason.setRightText("");
        }
    }

    void clickReason() {
        MobclickAgent.onEvent(getContext(), "pay_refund_reason");
        // Passes the current reason so the reason screen receives it. The result returns with
        // request code 0.
        startActivityForResult(AddRefundReasonActivity.createIntent(getContext(), reason), 0);
    }

    void clickClose() {
        getActivity().finish();
    }

    void clickSubmit() {
        MobclickAgent.onEvent(getContext(), "pay_refund_submit");
        telephone = cellPhone.getRightText();
        // Checks run in order, and only the first failure is shown. For example, with an empty
        // reason and an empty phone, only the reason toast appears.
        if (TextUtils.isEmpty(reason)) {
            showToast(getResString(R.string.refund_reason_notnull));
        } else if (TextUtils.isEmpty(telephone)) {
            showToast(getResString(R.string.phone_notnull));
        } else if (!Utils.isValidPhone(telephone)) {
            showToast(getResString(R.string.phone_error));
        } else {
            presenter.applyRefund(orderId, telephone, reason);
        }
    }

    @Override
    public void renderModel(NearViewModel model) {
        // The model's contents are not read. Any call here is treated as a successful submission.
        showToast(getResString(R.string.refund_commit_success));
        Intent intent = new Intent();
        intent.putExtra("refund_success", true);
        getActivity().setResult(Activity.RESULT_OK, intent);
        clickClose();
    }

    @Override
    public void showNetError() {

    }
}
