/*
 * Presents a paged order list and runs a one-second countdown for orders awaiting payment. The
 * base list presenter fetches pages through createInteractor, which filters by a value taken from
 * the view, and converts each Order in createViewModel. Status-1 orders are also collected into
 * orders, while every converted order reaches displayedOrders through replaceItems or appendItems.
 * After a non-empty replace, refreshTask ticks on the handler, counting down and setting expired
 * orders to status 11. Tapping a row opens a detail screen and logs analytics, and an order
 * reported back by OrderDetailFragment replaces the tapped row.
 */
package com.cyrabex.near.presenter.impl;

import android.os.Handler;

import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.data.service.json.Order;
import com.cyrabex.near.domain.interactor.GetOrderListInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.fragment.OrderDetailFragment;
import com.cyrabex.near.view.fragment.PayBillOrderDetailFragment;
import com.cyrabex.near.view.view.MyOrderListView;
import com.cyrabex.near.view.viewmodel.OrderViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListPresenterImpl extends NearListPresenter implements OrderDetailFragment.OrderListItemChangeListener {
    MyOrderListView view;
    /**
     * Holds only the status-1 orders converted since start(), across all loaded pages. The
     * countdown runs over these, not over displayedOrders.
     */
    List<OrderViewModel> orders;
    /**
     * The rows the view renders. Positions passed to openOrderDetail and getOrder index into this
     * list.
     */
    private List<OrderViewModel> displayedOrders;
    private int pageSize = 10;
    /**
     * -1 means no row has been opened yet. It is set by openOrderDetail and read by onOrderChanged
     * to find the row to replace.
     */
    private int selectedPosition = -1;

    /**
     * Bound to the Looper of the thread that constructs the presenter; refreshTask runs there.
     */
    Handler handler = new Handler();

    private GetOrderListInteractor orderInteractor;

    @Override
    protected NearViewModel convertToViewModel(NearJson nearJson) {
        return createViewModel((Order)nearJson);
    }

    @Override
    public void attachView(NearView view) {
        setView((MyOrderListView)view);
    }

    public MyOrderListPresenterImpl(GetOrderListInteractor orderInteractor) {
        this.orderInteractor = orderInteractor;
    }


    @Override
    public void start() {
        super.start();
        // orders must exist before loadFirstPage, because createViewModel adds unpaid orders to it
        // during conversion.
        orders = new ArrayList<>();
        view.showLoadMore();
        loadFirstPage();
    }

    public void loadFirstPage() {
        loadData(0, view, true);
    }

    /**
     * Uses the number of displayed rows as the page offset. After a first page of 10 rows, setPage
     * receives 10.
     */
    public void loadNextPage() {
        loadData(getOrderCount(), view, true);
    }

    public void setView(MyOrderListView view) {
        this.view = view;
    }

    /**
     * The countdown is stopped before orders is cleared because refreshTask reads orders on every
     * tick.
     */
    @Override
    public void stop() {
        super.stop();
        stopRefreshTask();
        orders = null;
        if(view != null) {
            view = null;
        }
    }

    @Override
    protected NearInteractor createInteractor(Object offset) {
        // The value from view.getOrderCount() goes to setStatus. The offset from loadData becomes
        // the page, and the page size is fixed at 10.
        orderInteractor.setStatus(view.getOrderCount()).setPage((Integer) offset).setPageSize(pageSize);
        return orderInteractor;
    }

    /**
     * Orders awaiting payment get their countdown computed here and are tracked for refreshTask. Every order
     * is still returned for display. Needs orders to be non-null, which only start() provides.
     */
    protected NearViewModel createViewModel(Order src) {
        OrderViewModel model = new OrderViewModel(src);
        if(model.getStatus() == 1) {
            model.countdownSeconds = model.computeCountdownSeconds();
            orders.add(model);
        }
        return model;
    }

    /**
     * Adds the items in place to the displayed list, or adopts them as that list when none are
     * shown. The countdown is not restarted by appending.
     */
    @Override
    protected void appendItems(NearGroupViewModel groupViewModel, List items) {
        if(displayedOrders != null) {
            displayedOrders.addAll(items);
        }
        else {
            displayedOrders = items;
        }
        view.renderItems(displayedOrders);
    }

    /**
     * Restarts the countdown only if the page is non-empty and at least one status-1 order has
     * been collected. Removing pending ticks first leaves at most one tick chain running.
     */
    @Override
    protected void replaceItems(NearGroupViewModel groupViewModel, List items) {
        displayedOrders = items;
        view.renderItems(displayedOrders);
        if(items.size() != 0) {            // 检测有没要关闭或以使用的订单
            if(orders.size() > 0) {
                stopRefreshTask();
                handler.postDelayed(refreshTask, 1000);
            }
        }
    }

    /**
     * Stores the tapped position for onOrderChanged. A status-11 order with a non-zero activity id
     * that is not type six opens the special-sale detail. Type five opens the pay-bill detail. Any
     * other order not in status 11 opens OrderDetailFragment, logged by status 2 or 10, or as
     * take-out for type six. The context must implement
     * SingleFragmentActivity.ChildFragmentManager.
     */
    public void openOrderDetail(int position) {
        OrderViewModel order = displayedOrders.get(position);
        selectedPosition  = position;
        if(!order.isOrderTypeSix() && order.getStatus() == 11 && order.getActivityId() != 0) {    // 订单关闭
            MobclickAgent.onEvent(view.getContext(), "order_list_detail_sale", "closed");
            IntentHelper.getInstance().openSpecialSaleDetail(view.getContext(), order.getActivityId(), order.getTopicId(), "");
        }
        if(order.isOrderTypeFive()) {
            ((SingleFragmentActivity.ChildFragmentManager)view.getContext()).showFragment(PayBillOrderDetailFragment.newInstance(order.getOrderNumber()), true, 0, 0);
        }
        else {
            if(order.getStatus() != 11) {
                if(!order.isOrderTypeSix()) {
                    if(order.getStatus() == 2) { // 未使用
                        MobclickAgent.onEvent(view.getContext(), "order_list_detail_sale", "unuse_code");
                    }
                    if(order.getStatus() == 10) { // 已使用
                        MobclickAgent.onEvent(view.getContext(), "order_list_detail_sale", "used_code");
                    }
                }
                else { // 外卖订单
                    MobclickAgent.onEvent(view.getContext(), "order_list_detail_take_out", "payed");
                }

                OrderDetailFragment orderDetailFragment = OrderDetailFragment.newInstance(false, order.getOrderId(), false);
                orderDetailFragment.setOrderListItemChangeListener(this);   // 为了标记核销状态
                ((SingleFragmentActivity.ChildFragmentManager)view.getContext()).showFragment(orderDetailFragment, true, 0, 0);
            }
        }

    }

    /**
     * Needs a rendered page first, because displayedOrders is null until replaceItems or
     * appendItems sets it.
     */
    public int getOrderCount() {
        return displayedOrders.size();
    }

    public OrderViewModel getOrder(int index) {
        return displayedOrders.get(index);
    }

    /**
     * On each tick, a status-1 order at 0 seconds becomes status 11, and any order with seconds
     * left loses one. For example, an order at 2 seconds becomes 1, then 0, and is closed on the
     * third tick. That tick still reposts, and the fourth finds nothing to change and stops. The
     * task reposts only while something changed or counted down, and it removes itself when orders
     * is empty.
     */
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if(orders.size() > 0) {
                boolean refresh = false;
                boolean continueCountdown = false;
                for(OrderViewModel order : orders) {
                    if(order.countdownSeconds == 0 && order.getStatus() == 1) {
                        order.setStatus(11);
                        refresh = true;
                    }
                    if(order.countdownSeconds > 0) {
                        --order.countdownSeconds;
                        continueCountdown = true;
                    }
                }
                if(refresh || continueCountdown) {
                    view.redrawOrders();
                    handler.postDelayed(this, 1000);
                }
            }
            else {
                stopRefreshTask();
            }
        }
    };

    /**
     * Removes any pending tick, so that a later postDelayed does not start a second chain
     * alongside the first.
     */
    public void stopRefreshTask() {
        handler.removeCallbacks(refreshTask);
    }

    @Override
    protected List<? extends NearViewModel> getViewModels() {
        return displayedOrders;
    }

    /**
     * Ignores the report when no row was opened or the stored position is outside the current
     * list. Otherwise the row is swapped for the updated model and the list is re-rendered if a
     * view is attached.
     */
    @Override
    public void onOrderChanged(OrderViewModel orderViewModel) {
        if(selectedPosition == -1 || displayedOrders == null || !(displayedOrders.size() > selectedPosition)) {
            return;
        }
        if(view != null) {
            displayedOrders.set(selectedPosition, orderViewModel);
            view.renderItems(displayedOrders);
        }
    }
}
