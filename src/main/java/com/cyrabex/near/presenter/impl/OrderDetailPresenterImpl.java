/*
 * Loads one order's detail through GetOrderDetailInteractor, shows it on an OrderDetailView, and
 * later builds share content from the loaded data. The view must be attached through attachView or
 * setView before start, because start reads the paid flag and order number from it. loadOrder sets
 * up the interactor, subscribes, and on success stores an OrderViewModel in viewModel. shareOrder
 * reads that same viewModel, so sharing only works after a load has succeeded. Load failures first
 * go through MyThrowableAction1's own handling and then switch the view to its error state.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.Order;
import com.cyrabex.near.domain.interactor.GetOrderDetailInteractor;
import com.cyrabex.near.presenter.OrderDetailPresenter;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.view.share.CommonShareUtil;
import com.cyrabex.near.view.share.ShareDataModel;
import com.cyrabex.near.view.view.OrderDetailView;
import com.cyrabex.near.view.viewmodel.OrderViewModel;

import rx.functions.Action1;

public class OrderDetailPresenterImpl extends BasePresenter implements OrderDetailPresenter {

    private GetOrderDetailInteractor interactor;

    private String orderId;

    /**
     * Channel sent with the request. It stays 0 unless the view reports the order as paid, in
     * which case start sets it to 1.
     */
    private int orderType = 0;

    OrderDetailView view;

    /**
     * Stays null until the first successful load and is replaced by every later one. shareOrder
     * treats null as "no data to share".
     */
    OrderViewModel viewModel;

    /**
     * 设置订单页面 P 层与 View 层的关联
     *
     * @param view
     */
    @Override
    public void attachView(NearView view) {
        setView((OrderDetailView) view);
    }

    /**
     * 初始化 OrderDetailPresenterImpl
     *
     * @param interactor
     */
    public OrderDetailPresenterImpl(GetOrderDetailInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void start() {
        super.start();
        // start dereferences view here with no null check, so a view must already be attached.
        if (view.isOrderPaid()) {
            //已支付订单
            orderType = 1;
        }
        orderId = view.getOrderNo();
        view.showLoading();
        // Its subscription is registered with addSubscription.
        loadOrder(orderId, orderType);
    }

    @Override
    public void stop() {
        super.stop();
    }

    /**
     * 设置 OrderDetailPresenter 与 OrderDetailView 的关联
     *
     * @param view
     */
    public void setView(OrderDetailView view) {
        this.view = view;
    }

    /**
     * 加载订单详情
     *
     * @param order_id
     * @param type     ：如果为 0 ，包括待支付订单，否则为已支付订单
     */
    @Override
    public void loadOrder(String order_id, int type) {
        // The interactor is set up in place with the order number and channel and then loaded.
        // Each call therefore overwrites the settings left by the previous call on the same
        // interactor.
        addSubscription(
                interactor.setOrderNo(order_id)
                        .setChannel(type)
                        .load()
                        .subscribe(
                                new Action1<Order>() {
                                    @Override
                                    public void call(Order order) {
                                        handleOrder(order);
                                    }

                                    private void handleOrder(Order order) {
                                        // Wraps the raw Order once. Content is shown before the
                                        // order is bound, and the same model is kept for
                                        // shareOrder.
                                        viewModel = new OrderViewModel(order);
                                        view.showContent();
                                        view.showOrder(viewModel);

                                    }
                                },
                                new MyThrowableAction1(view.getContext()) {
                                    @Override
                                    public void call(Throwable throwable) {
                                        handleError(throwable);
                                    }

                                    private void handleError(Throwable throwable) {
                                        // Runs the base class's handling before any view updates.
                                        // A RequestException then gets showContent plus its own
                                        // message as a toast. After that, showError still runs, so
                                        // for that case both states are requested, in that order.
                                        super.call(throwable);
                                        if (throwable instanceof RequestException && view != null) {
                                            view.showContent();
                                            RequestException e = (RequestException) throwable;
                                            view.showToast(e.getErrorMsg());
                                        }
                                        if (view != null) {
                                            view.showError();
                                        }
                                    }
                                })
        );

    }

    @Override
    public void shareOrder(CommonShareUtil.ShareType shareType) {
        CommonShareUtil shareUtil;

        // No successful load yet, so there is nothing to build share data from and only a toast is
        // shown.
        if (viewModel == null) {
            view.showToast("share data error");
        } else {
            ShareDataModel shareDataModel = new ShareDataModel();
            shareDataModel.setShareTitle(viewModel.getDeliveryShareTitle());
            shareDataModel.setShareString(viewModel.getDeliveryShareDesc());
            shareDataModel.setClickLink(viewModel.getDeliveryShareClickUrl());
            // The share image URL comes from ImageUtils, built from the delivery share image plus
            // the "_avatar" argument.
            shareDataModel.setImageUrl(ImageUtils.getInstance().getImageUrl(
                    viewModel.getDeliveryShareImageUrl(),
                    "_avatar"));
            shareUtil = CommonShareUtil.initInstance(
                    view.getContext(),
                    shareDataModel);

            // Only WxFriend and WxMoments trigger a share. Any other type still creates the share
            // helper through initInstance but then does nothing with it.
            switch (shareType) {
                case WxFriend:
                    shareUtil.shareToWxFriend();
                    break;
                case WxMoments:
                    shareUtil.shareToWxMoments();
                    break;
                default:
                    break;
            }
        }
    }
}
