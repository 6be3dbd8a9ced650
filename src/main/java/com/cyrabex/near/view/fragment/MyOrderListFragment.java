/*
 * Shows one page of the user's orders, chosen by the order type passed to newInstance, in a
 * swipe-to-refresh RecyclerView backed by a MyOrderListPresenterImpl. setupViews wires the
 * adapter, end-of-list paging and refresh, starts the presenter, and fetches the pay component
 * from the app component. Tapping an item opens its detail through the presenter. Tapping pay
 * starts a payment through the pay component, and the outcome comes back through onPaySuccess,
 * onPayCancel, onPayFailed or onConfigError. The paying flag, set when a payment starts, blocks a
 * second payment and controls whether activity results are forwarded, until one of those callbacks
 * clears it.
 */
package com.cyrabex.near.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.QTPayComponent;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.MyOrderListPresenterImpl;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.adapter.MyOrderListAdapter;
import com.cyrabex.near.view.view.MyOrderListView;
import com.cyrabex.near.view.viewhelper.RVScrollListener;
import com.cyrabex.near.view.viewmodel.OrderViewModel;
import com.cyrabex.near.view.widget.OrderListItemView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyOrderListFragment extends BaseListFragment implements MyOrderListView, OrderListItemView.ItemClickListener {

    private MyOrderListAdapter adapter;
    private LinearLayoutManager layoutManager;
    MyOrderListPresenterImpl presenter;
    private QTPayComponent payComponent = null;
    /**
     * The order whose pay button started the current payment; onPaySuccess reads its topic id and
     * ship type.
     */
    private OrderViewModel selectedOrder = null;
    /**
     * Stays 1 when the fragment has no arguments. If arguments exist but lack "order_type",
     * onCreate sets it to 0, since getInt defaults to 0.
     */
    private int orderType = 1;
    private boolean paying = false;

    /**
     * The order type is stored in the arguments bundle so it survives fragment recreation;
     * onCreate reads it back.
     */
    public static MyOrderListFragment newInstance(int orderType) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("order_type", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(getContext(), "order_list");
        Bundle args = getArguments();
        if(args != null)
            orderType = args.getInt("order_type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_order_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null)
            presenter.stop();
    }

    private void setupViews() {
        adapter = new MyOrderListAdapter(getActivity());
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new OrderListScrollListener(layoutManager, adapter));
        refreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
        refreshLayout.setOnRefreshListener(new MyOrderListFragment$1(this));

        // The presenter is null until this runs, which is why onDestroyView checks it before
        // calling stop.
        presenter = DaggerPresenterComponent.newBuilder()
                .build().myOrderListPresenterImpl();
        presenter.attachView(this);
        presenter.start();

        // Fetched only here, so onActivityResult skips forwarding if it arrives before setupViews.
        payComponent = NearApplication.getInstance().getAppComponent().qtPayComponent();
    }

    @Override
    public void onPayButtonClick(int posotion) {
        // Only one payment runs at a time: the flag is set before anything else, so further taps
        // are ignored until a pay callback clears it.
        if (!paying) {
            markPaying();
            MobclickAgent.onEvent(getContext(), "order_list_pay");
            showLoading();
            selectedOrder = presenter.getOrder(posotion);
            // This makes the fragment the receiver of the pay callbacks below.
            payComponent.setView(this);
            payComponent.pay(this, selectedOrder.getGopayInfo());
        }
    }

    public void markPaying() {
        paying = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results reach the pay component only while a payment is pending; the loading indicator
        // is hidden before they are forwarded.
        if (payComponent != null && paying) {
            hideLoading();
            payComponent.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onItemClick(int position) {
        presenter.openOrderDetail(position);
    }

    @Override
    public void redrawOrders() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getOrderCount() {
        return orderType ;
    }

    @Override
    public void onConfigError(String info) {
        // Each pay outcome clears the flag and hides the loading indicator, so a new payment can
        // start.
        paying = false;
        showToast(info);
        hideLoading();
    }

    @Override
    public void onPaySuccess(String orderId) {
        // Reloads the first page so the paid order shows its new state, then opens the success
        // screen with the order id and the selected order's topic id and ship type. The context
        // must implement SingleFragmentActivity.ChildFragmentManager for the cast below.
        presenter.loadFirstPage();
        hideLoading();
        paying = false;
        String topicId = selectedOrder.getTopicId();
        int shipType = selectedOrder.getShipType();
        ((SingleFragmentActivity.ChildFragmentManager)getContext()).showFragment(GoodsPaySuccessFragment.newInstance(orderId, topicId, shipType), false, 0, 0);
    }

    @Override
    public void onPayCancel(String info) {
        paying = false;
        showToast(info);
        hideLoading();
    }

    @Override
    public void onPayFailed(String info) {
        paying = false;
        showToast(info);
        hideLoading();
    }

    @Override
    public String getEmptyMessage() {
        return getString(R.string.order_tv_no_order);
    }

    @Override
    public void renderItems(List<? extends NearViewModel> items) {
        // The list is cast unchecked and passed to the adapter unchanged, including null.
        adapter.setOrders((List<OrderViewModel>) items);
    }

    private class OrderListScrollListener extends RVScrollListener {
        public OrderListScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
            super(layoutManager, adapter);
        }

        @Override
        protected void onReachEnd() {
            // Reaching the end of the list loads the next page.
            presenter.loadNextPage();
        }

        @Override
        protected void onTopStateChanged(boolean isOnTop) {
            // Changes in whether the list is at its top go to onListTopChanged from the base list
            // fragment.
            onListTopChanged(isOnTop);
        }
    }

}
