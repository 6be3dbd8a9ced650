/*
 * Works out a pay-bill order's amounts from the entered bill, submits the order through
 * PayBillOrderInteractor, and can reload shop info through GetShopInfoInteractor.
 * calculateDiscount sets the amount, discount and actualAmount fields. updateBalance and the
 * getters read those fields afterwards. submitOrder is guarded by the submitting flag, which is
 * cleared by the error path or by resetSubmitting but not by a successful token. view is set by
 * attachView and set to null by stop.
 */
package com.cyrabex.near.presenter.impl;

import android.text.TextUtils;
import android.widget.EditText;

import com.cyrabex.near.R;
import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.data.service.json.ShopSimple;
import com.cyrabex.near.domain.interactor.GetShopInfoInteractor;
import com.cyrabex.near.domain.interactor.PayBillOrderInteractor;
import com.cyrabex.near.utils.MoneyUtil;
import com.cyrabex.near.view.view.PayBillOrderView;

import java.math.BigDecimal;

import rx.functions.Action1;

public class PayBillOrderPresenterImpl extends BasePresenter {

    private PayBillOrderInteractor orderInteractor;
    private GetShopInfoInteractor shopInteractor;
    PayBillOrderView view;

    /**
     * Refreshed from the app config on each submitOrder call.
     */
    private String latitude = null, longitude = null;
    /**
     * amount is the entered text without its first two characters. discount and actualAmount are
     * set to empty strings when there is no valid amount.
     */
    private String amount, discount, actualAmount;

    /**
     * Set on submit and cleared only by a failed request or by resetSubmitting. While it is true,
     * further submitOrder calls do nothing.
     */
    boolean submitting = false;

    /**
     * 设置买单界面 P 层与 View 层的关联
     *
     * @param view
     */
    @Override
    public void attachView(NearView view) {
        setView((PayBillOrderView) view);
    }

    /**
     * 初始化 PayBillOrderPresenterImpl
     *
     * @param interactor     付款界面 Interactor
     * @param shopInteractor 商铺信息界面 Interactor
     */
    public PayBillOrderPresenterImpl(PayBillOrderInteractor interactor, GetShopInfoInteractor shopInteractor) {
        this.orderInteractor = interactor;
        this.shopInteractor = shopInteractor;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        view = null;
    }

    /**
     * 设置付款界面与 P 层的关联
     *
     * @param view
     */
    public void setView(PayBillOrderView view) {
        this.view = view;
    }

    /**
     * 计算满减优惠后的金额
     *
     * @param numberEditText
     * @param discount
     */
    public void calculateDiscount(EditText numberEditText, String discount) {
        String num = numberEditText.getText().toString();

        // Drops the first two characters. For example, a 5-character text keeps its last 3, and a
        // text of 2 or fewer characters counts as no amount.
        if (num.length() > 2) { // 去除金额前的两位前缀
            amount = num.substring(2, num.length());
        } else {
            amount = "";
        }

        if (!TextUtils.isEmpty(amount)) {// 已输入金额
            try {
                BigDecimal discount_ba = new BigDecimal(discount);
                BigDecimal payment_ba = new BigDecimal(amount);

                // discount = amount × rate / 10, rounded up to the cent by ceilToCent, and
                // actualAmount = amount − discount. For example, an amount of 100 with a rate of
                // "9" gives a discount of 90 and an actualAmount of 10.
                this.discount = MoneyUtil.ceilToCent(payment_ba.multiply(discount_ba).divide(new BigDecimal("10")));
                actualAmount = MoneyUtil.formatAmount(payment_ba.subtract(new BigDecimal(this.discount)));
                view.showPayProgress();
                // showPayError receives actualAmount prefixed with a dash and the yuan sign.
                // showOrderNo gets discount with the yuan sign, and showBillNo gets the bare
                // discount.
                view.showPayError("—" + MoneyUtil.withYuanSign(actualAmount));
                view.showOrderNo(MoneyUtil.withYuanSign(this.discount));
                view.showBillNo(this.discount);
            } catch (Exception e) {
                view.showToast(view.getContext().getResources().getString(R.string.money_format_error));
                resetAmounts();
            }
        } else {
            resetAmounts();
        }
    }

    /**
     * 重置金额显示
     */
    private void resetAmounts() {
        // Uses empty strings rather than null, so updateBalance's emptiness checks fall to the
        // "0.00" branch. amount itself is left as it was.
        actualAmount = "";
        discount = "";
        view.hidePayProgress();
        view.showBillNo(discount);
    }

    /**
     * 计算余额抵消后的金额
     *
     * @param balance
     */
    public void updateBalance(String balance) {
        // Both amount and actualAmount must be filled. The shown value is amount − actualAmount −
        // balance. For example, 100 − 10 − 30 gives 60.
        if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(actualAmount)) {
            BigDecimal amount_bd = new BigDecimal(amount);
            BigDecimal actual_amount_bd = new BigDecimal(actualAmount);
            BigDecimal balance_bd = new BigDecimal(balance);

            String orderAmount = MoneyUtil.formatAmount(amount_bd.subtract(actual_amount_bd).subtract(balance_bd));
            view.showOrderNo(MoneyUtil.withYuanSign(orderAmount));
        } else {
            view.showOrderNo(MoneyUtil.withYuanSign("0.00"));
        }
    }

    public String getAmount() {
        return amount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * 提交订单
     *
     * @param billAmount
     * @param triumphAmount
     * @param couponAmount
     * @param payChannel
     * @param shopId        错误码为 2003 时用于重新加载商铺信息
     */
    public void submitOrder(String billAmount, String triumphAmount, final String couponAmount, String payChannel, final String shopId) {
        // Ignores repeat taps until a request fails or resetSubmitting is called.
        if (!submitting) {
            submitting = true;
            // Strips the dot from an entry left with a trailing point. For example, "12." becomes
            // "12".
            if (triumphAmount.endsWith(".")) {
                triumphAmount = triumphAmount.replace(".", "");
            }

            orderInteractor.configure(billAmount, triumphAmount, couponAmount, payChannel);
            longitude = NearApplication.getInstance().getAppConfigDataEngine().getLongitude();
            latitude = NearApplication.getInstance().getAppConfigDataEngine().getLatitude();
            // The interactor's remark and coupon-code setters are given the current longitude and
            // latitude here.
            orderInteractor.setRemark(longitude).setCouponCode(latitude);
            addSubscription(
                    orderInteractor.load().subscribe(
                            new Action1<OrderToken>() {
                                @Override
                                public void call(OrderToken orderToken) {
                                    handleToken(orderToken);
                                }

                                private void handleToken(OrderToken token) {
                                    // A null token shows a toast and clears the input, but
                                    // submitting stays true.
                                    if (token != null) {
                                        view.showOrderToken(token);
                                    } else {
                                        view.showToast("数据出错，请刷新页面！");
                                        view.clearInput();
                                    }
                                }
                            }, new MyThrowableAction1(view.getContext()) {
                                @Override
                                public void call(Throwable throwable) {
                                    handleError(throwable);
                                }

                                private void handleError(Throwable throwable) {
                                    // The base class's call is overridden and not invoked here, so
                                    // this method alone shows the RequestException message.
                                    if (throwable != null && throwable instanceof RequestException) {
                                        final RequestException e = (RequestException) throwable;
                                        view.showToast(e.getErrorMsg()); // 在 handleError 中显示 Toast 信息
                                        // Error code "2003" with a coupon amount other than "0.00"
                                        // reloads the shop so the view can show fresh shop data.
                                        if (e.getErrorCode().equals("2003") && !couponAmount.equals("0.00")) {
                                            loadShopInfo(shopId);
                                        }
                                    }
                                    // Every error path clears the input and re-enables submitting.
                                    view.clearInput();
                                    submitting = false;
                                }
                            }
                    )
            );
        }
    }

    /**
     * 加载商铺信息
     * @param shopId
     */
    public void loadShopInfo(String shopId) {
        // Loading is hidden on both success and error. A null shop just hides it without updating
        // the view.
        view.showLoading();
        shopInteractor.setShopId(shopId);
        addSubscription(
                shopInteractor.load().subscribe(
                        new Action1<ShopSimple>() {
                            @Override
                            public void call(ShopSimple shopSimple) {
                                handleShopInfo(shopSimple);
                            }

                            private void handleShopInfo(ShopSimple shop) {
                                view.hideLoading();
                                if (shop != null) {
                                    view.showShop(shop);
                                }
                            }
                        },
                        new MyThrowableAction1(view.getContext()) {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            private void handleError(Throwable throwable) {
                                view.hideLoading();
                                if (throwable != null && throwable instanceof RequestException) {
                                    final RequestException e = (RequestException) throwable;
                                    view.showToast(e.getErrorMsg());
                                }
                            }
                        }
                )
        );
    }

    /**
     * 用户取消支付重置订单提交状态
     */
    public void resetSubmitting() {
        // Because a successful token does not clear the flag, this is the only way to allow
        // another submit after one succeeds.
        submitting = false;
    }
}
