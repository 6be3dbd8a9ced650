/*
 * Shows the result screen after an order is paid. The static factories put the order id and ship
 * type into the arguments, onCreate reads them back, and onViewCreated runs setupView. setupView
 * builds the presenter, asks it to load the pay-success info and picks a panel from the ship type.
 * The view callback showPaySuccess fills the redeem code, keeps the order id for the detail button
 * and starts the share view. onDestroyView stops the presenter and releases the share view, and
 * the two click handlers log an analytics event before closing the activity or opening the order
 * detail.
 */
package com.cyrabex.near.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.PaySuccessPresenterImpl;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.view.PaySuccessView;
import com.cyrabex.near.view.viewmodel.PaySuccessViewModel;
import com.cyrabex.near.view.widget.PaySuccessShareView;
import com.umeng.analytics.MobclickAgent;

public class GoodsPaySuccessFragment extends BaseFragment implements
        PaySuccessView {

    TextView tvTitle;
    TextView tvPayCode;
    LinearLayout llCheckOrderDetail;
    LinearLayout llPayCode;
    PaySuccessShareView shareView;

    /**
     * Order id read from the arguments and passed to loadPaySuccessInfo.
     */
    private String orderId;
    /**
     * Order id delivered through showPaySuccess; it stays null until that callback runs, and
     * onCheckDetailClicked passes it on unchanged.
     */
    private String detailId;
    private PaySuccessPresenterImpl presenter;
    /**
     * Starts at 1, but onCreate overwrites it whenever arguments exist, and Bundle.getInt yields 0
     * when the key is absent.
     */
    private int shipType = 1;

    /**
     * Both factories store the order id and ship type under the keys onCreate reads, so a fragment
     * built through either one gets a usable ship type.
     */
    public static GoodsPaySuccessFragment newInstance(String orderId,
            String topicId, int shipType) {
        GoodsPaySuccessFragment fragment = new GoodsPaySuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("qt_order_id", orderId);
        bundle.putString("topic_id", topicId);
        bundle.putInt("ship_type", shipType);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    public static GoodsPaySuccessFragment newInstance(String orderId, int shipType) {
        GoodsPaySuccessFragment fragment = new GoodsPaySuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("qt_order_id", orderId);
        bundle.putInt("ship_type", shipType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            orderId = args.getString("qt_order_id");
            shipType = args.getInt("ship_type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pay_success, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // shareView is null until the view injector has filled it, so the check covers a resume
        // with no bound views.
        if (shareView != null) {
            shareView.resumeCouponFlow();
        }
    }

    /**
     * Runs from onViewCreated, after the views exist. The presenter is given this fragment as its
     * view before start and the load call.
     */
    private void setupView() {
        tvTitle.setText(getResources().getString(R.string.public_tv_pay_success));
        presenter = DaggerPresenterComponent.newBuilder().build().paySuccessPresenterImpl();
        presenter.setView(this);
        presenter.start();
        presenter.loadPaySuccessInfo(orderId);

        // ship type 2 (takeout) shows the order detail entry, 1 shows the pay code
        if (shipType == 2) {
            llCheckOrderDetail.setVisibility(View.VISIBLE);
            llPayCode.setVisibility(View.GONE);
        } else if (shipType == 1) {
            llCheckOrderDetail.setVisibility(View.GONE);
            llPayCode.setVisibility(View.VISIBLE);
        } else {
            // Any other ship type, such as the 0 read from arguments that lack the key, only shows
            // an error toast and leaves both panels as the layout sets them.
            showToast("param error(order type)");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is created only in setupView, so it can still be null here.
        if (presenter != null) {
            presenter.stop();
        }
        if (shareView != null) {
            shareView.release();
        }
    }

    /**
     * Logs the close event under a name chosen by ship type. The host activity is closed only when
     * it implements ChildFragmentManager; otherwise the click just logs.
     */
    void onCloseClicked() {
        if (shipType == 2) {
            MobclickAgent.onEvent(getActivity(), "takeout_order_success_close");
        } else {
            MobclickAgent.onEvent(getActivity(), "order_success_close");
        }
        if (getActivity() instanceof SingleFragmentActivity.ChildFragmentManager) {
            ((SingleFragmentActivity.ChildFragmentManager) getActivity()).closeActivity();
        }
    }

    /**
     * Opens the order detail in the host activity with detailId from showPaySuccess; before that
     * callback the detail fragment receives a null id.
     */
    void onCheckDetailClicked() {
        MobclickAgent.onEvent(getActivity(), "takeout_order_success_detail");
        ((SingleFragmentActivity.ChildFragmentManager) getContext()).showFragment(
                OrderDetailFragment.newInstance(true, detailId, false), false, 0, 0);
    }

    /**
     * Returns the host activity, which onCheckDetailClicked casts to ChildFragmentManager.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Sets the pay code text and keeps the order id for the detail button. It then makes the share
     * view visible before binding the model and starting its animations.
     */
    @Override
    public void showPaySuccess(PaySuccessViewModel paySuccessViewModel) {
        tvPayCode.setText(paySuccessViewModel.getRedeemCode());
        detailId = paySuccessViewModel.getOrderId();
        shareView.setVisibility(View.VISIBLE);
        shareView.bindData(this, paySuccessViewModel);
        shareView.playAnimations();
    }
}
