/*
 * Wraps the payment SDK cashier flow. startCashier validates the order token, stores the user and
 * order tokens in the app's payment settings and fetches the payment setting; on success it builds
 * a holder of goods and labeled extras and launches the cashier activity with request code 1. The
 * host must forward onActivityResult here, where the result code and pay_result pick the QTPayView
 * callback. A failed, cancelled or unrecognised payment closes the order through the presenter,
 * and payView is cleared after each handled result.
 */
package com.cyrabex.near.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.near.R;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.presenter.impl.ClosePayPresenterImpl;
import com.cyrabex.near.view.fragment.BaseFragment;
import com.cyrabex.near.view.view.BaseNetView;
import com.cyrabex.sdk.activity.CashierActivity;
import com.cyrabex.sdk.common.QTCallBack;
import com.cyrabex.sdk.entity.ExtraInfo;
import com.cyrabex.sdk.entity.Good;
import com.cyrabex.sdk.entity.QTHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class QTPayComponent implements BaseNetView {
    QTPayView payView;
    OrderToken orderToken;
    /**
     * Used only to close the order after a failed or cancelled payment.
     */
    private ClosePayPresenterImpl presenter = DaggerPresenterComponent.newBuilder().build().closePayPresenterImpl();

    /**
     * Registers this object as the presenter's view; its BaseNetView methods below are empty, so
     * presenter callbacks have no visible effect.
     */
    public QTPayComponent() {
        presenter.start();
        presenter.setView(this);
    }

    /**
     * Must be called before each payment, because startCashier reports bad input through payView
     * without a null check, and onActivityResult clears payView.
     */
    public void setView(QTPayView qtPayView) {
        this.payView = qtPayView;
        presenter.setView(this);
    }

    /**
     * Same as startCashier with an empty scene info.
     */
    public void pay(BaseFragment fragment, OrderToken orderToken) {
        startCashier(fragment, orderToken, "");
    }

    /**
     * 获取支付配置后打开QT收银台
     */
    public void startCashier(final BaseFragment fragment, OrderToken orderToken, final String scene_info) {
        // Stored before validation; the setting callback reads this field rather than the
        // parameter, so a second call before the setting returns changes the goods used.
        this.orderToken = orderToken;
        // A null scene_info counts as bad input, but an empty one is accepted, which is what pay
        // passes.
        if (orderToken == null || fragment == null || fragment.getContext() == null || scene_info == null) {
            payView.onPayFailed("param error");
            return;
        }
        // The user token is updated only when present; otherwise the previously stored one stays
        // in use.
        if (!TextUtils.isEmpty(this.orderToken.user_token)) {
            NearApplication.getInstance().payCommon.setToken(this.orderToken.user_token);
            NearApplication.getInstance().getAppConfigDataEngine().setUserPayToken(this.orderToken.user_token);
        }
        NearApplication.getInstance().payCommon.setOrderToken(orderToken.order_token);
        // The cashier opens only after the setting for this order token loads.
        NearApplication.getInstance().payCommon.getSetting(orderToken.order_token, new QTCallBack() {
            @Override
            public void onSuccess(Map<String, Object> config) {
                // A single good is built from the order's name, count and amount.
                List<Good> goods = new ArrayList<Good>();
                goods.add(new Good(QTPayComponent.this.orderToken.goods_name, QTPayComponent.this.orderToken.count, QTPayComponent.this.orderToken.good_amount, ""));
                List<ExtraInfo> extras = new ArrayList<>();
                // Consignee, mobile and address are each added as a labeled extra only when
                // non-null and non-empty.
                if (null != QTPayComponent.this.orderToken.consignee && !QTPayComponent.this.orderToken.consignee.equals("")) {
                    extras.add(new ExtraInfo("联系人", QTPayComponent.this.orderToken.consignee));
                }
                if (null != QTPayComponent.this.orderToken.mobile && !"".equals(QTPayComponent.this.orderToken.mobile)) {
                    extras.add(new ExtraInfo("电话", QTPayComponent.this.orderToken.mobile));
                }
                if (null != QTPayComponent.this.orderToken.address && !"".equals(QTPayComponent.this.orderToken.address)) {
                    extras.add(new ExtraInfo("地址", QTPayComponent.this.orderToken.address));
                }
                QTHolder holder = new QTHolder(2, QTPayComponent.this.orderToken.pay_amt, goods, QTPayComponent.this.orderToken.mobile, extras, "", scene_info);
                Intent intent = new Intent(fragment.getContext(), CashierActivity.class);
                intent.putExtra("qt", holder);
                // A nested fragment launches from its parent so that the parent's onActivityResult
                // receives request code 1.
                if (fragment.getParentFragment() != null) {
                    fragment.getParentFragment().startActivityForResult(intent, 1);
                } else {
                    fragment.startActivityForResult(intent, 1);
                }
                ((Activity) fragment.getContext()).overridePendingTransition(R.anim.qt_slide_in_from_bottom, R.anim.qt_slide_out_to_top);

            }

            @Override
            public void onFailure(Map<String, String> error) {
                if (payView != null && fragment != null) {
                    payView.onConfigError(fragment.getString(R.string.qtpay_toast_qt_config_error));
                }
            }
        });
    }

    /**
     * 支付回调
     */

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays "" when no data comes back, and closeOrder then does nothing.
        String orderId = "";
        if (null != data) {
            orderId = data.getExtras().getString("order_id");
        }

        // Only the cashier's request code is handled; any other code leaves payView in place.
        if (requestCode == 1) {
            // 取消支付 返回码是0
            if (resultCode == Activity.RESULT_CANCELED) {
                Timber.i("支付取消--------qtPayView---" + payView);
                if (payView != null) {
                    payView.onPayCancel("支付取消!");
                }
                closeOrder(orderId);
                // 返回码是-1，结果见pay_result
            } else if (resultCode == Activity.RESULT_OK) {
                //data是QT返回的订单数据
                int payResult = data != null ? data.getExtras().getInt("pay_result") : 0;
                Timber.i("orderId------>" + orderId);
                // A null data gives 0, which, like any value other than 1 or 2, calls no view
                // method and closes no order, although payView is still cleared below.
                switch (payResult) {
                    // 支付成功
                    case 1:
                        Timber.i("订单号-------->" + orderId);
                        if (payView != null) {
                            payView.onPaySuccess(orderId);
                        }
                        break;
                    // 支付错误
                    case 2:
                        Timber.i("支付失败--------qtPayView---" + payView);
                        if (payView != null) {
                            payView.onPayFailed("支付失败,请重试!");
                        }
                        closeOrder(orderId);
                        break;
                }
            } else if (resultCode == 3) {
                Timber.i("支付失败--------qtPayView---" + payView);
                if (payView != null) {
                    payView.onPayFailed("支付失败,请重试!");
                }
                closeOrder(orderId);
            } else {
                Timber.i("支付回调错误--------qtPayView---" + payView);
                if (payView != null) {
                    payView.onPayCancel("支付回调错误!");
                }
                closeOrder(orderId);
            }
            // Cleared after every handled result so that a later result cannot reach a stale view.
            payView = null;
        }
    }

    private void closeOrder(String orderId) {
        // TextUtils.isEmpty covers both null and "", so no close request goes out without an id.
        if (!TextUtils.isEmpty(orderId)) {
            presenter.closePay(orderId);
        }
    }

    /**
     * These BaseNetView methods exist only so this object can serve as the presenter's view.
     */
    @Override
    public void showMessage(String message, boolean needExis) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void renderModel(NearViewModel nearViewModel) {

    }

    @Override
    public void showNetError() {

    }
}
