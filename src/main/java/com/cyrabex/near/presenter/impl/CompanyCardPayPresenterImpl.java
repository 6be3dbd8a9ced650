/*
 * Turns typed input and a rate into a rounded pay amount and a saving, sends a company card
 * payment, and on one error code reloads shop info. updateAmount stores the input, pay and saving
 * strings that the three getters return. pay() sets the requesting flag so only one payment is in
 * flight at a time. The error callback clears the flag; after a success or an empty result only
 * reset() clears it. The view must be attached before any call, because each path calls it
 * directly, and stop() nulls it.
 */
package com.cyrabex.near.presenter.impl;

import android.text.TextUtils;
import android.widget.EditText;

import com.cyrabex.near.R;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearPresenter;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.data.service.json.ShopSimple;
import com.cyrabex.near.domain.interactor.CompanyCardPayInteractor;
import com.cyrabex.near.domain.interactor.GetShopInfoInteractor;
import com.cyrabex.near.utils.MoneyUtil;
import com.cyrabex.near.view.view.CompanyCardPayView;

import java.math.BigDecimal;

import rx.functions.Action1;

public class CompanyCardPayPresenterImpl implements NearPresenter<CompanyCardPayView> {
    private CompanyCardPayInteractor payInteractor;
    private GetShopInfoInteractor shopInfoInteractor;
    /**
     * True from the start of pay() until the error callback or reset(); while true, further pay()
     * calls return without doing anything.
     */
    boolean requesting = false;
    CompanyCardPayView view;

    private String inputAmount;
    private String saving;
    private String payAmount;

    public CompanyCardPayPresenterImpl(CompanyCardPayInteractor interactor,
            GetShopInfoInteractor shopInfoInteractor) {
        this.payInteractor = interactor;
        this.shopInfoInteractor = shopInfoInteractor;
    }

    @Override
    public void start() {

    }

    @Override
    public void attachView(CompanyCardPayView view) {
        this.view = view;
    }

    @Override
    public void stop() {
        view = null;
    }


    public void updateAmount(EditText et, String rate) {
        String res = et.getText().toString();
        // 输入内容的首个字符不计入金额
        inputAmount = (res.length() > 1) ?  res.substring(1, res.length()) : "";
        if (!TextUtils.isEmpty(inputAmount)) {
            try {
                BigDecimal rateB = new BigDecimal(rate);
                BigDecimal inputB = new BigDecimal(inputAmount);
                // Pay amount is input times rate divided by 10, rounded up to the cent by
                // ceilToCent. For example, input 100 and rate "8.5" give 850 / 10 = 85. Dividing
                // by 10 always terminates, so this divide without a scale cannot fail.
                payAmount = MoneyUtil.ceilToCent(inputB.multiply(rateB).divide(new BigDecimal("10")));
                // Saving is measured against the rounded pay amount, so with the numbers above it
                // is 100 - 85 = 15.
                saving = MoneyUtil.formatAmount(inputB.subtract(new BigDecimal(payAmount)));
                view.showLoading();
                // The pay amount goes to showToast, and the saving, prefixed with a dash, goes to
                // showError.
                view.showToast(MoneyUtil.withYuanSign(payAmount));
                view.showError("—" + MoneyUtil.withYuanSign(saving));
            } catch (Exception e) {
                // A non-numeric input or rate lands here, and both results are cleared so the
                // getters never return values from an earlier input.
                view.showMessage(view.getContext().getResources().getString(R.string.money_format_error));
                payAmount = "";
                saving = "";
                view.hideLoading();
            }
        } else {
            payAmount = "";
            saving = "";
            view.hideLoading();
        }
    }

    public String getInputAmount() {
        return inputAmount;
    }

    public String getSaving() {
        return saving;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void pay(final String shopId, String rawAmount, final String realAmount, String ts) {
        if (!requesting) {
            requesting = true;
            // replace removes every dot in the string, so "12." becomes "12".
            if (rawAmount.endsWith(".")) {
                rawAmount = rawAmount.replace(".", "");
            }
            payInteractor.withParams(shopId, rawAmount, realAmount, ts);
            payInteractor.pay()
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object t) {
                            handlePayResult((OrderToken) t);
                        }
                    }, new MyThrowableAction1(view.getContext()) {
                        @Override
                        public void call(Throwable throwable) {
                            // Only a RequestException has its message shown; any other throwable
                            // goes straight to finishPay and the flag reset below.
                            if (throwable != null && throwable instanceof RequestException) {
                                RequestException e = (RequestException) throwable;
                                view.showMessage(e.getErrorMsg());
                                // 错误码 2003 且实付金额不为 0 时重新获取商户信息
                                if (e.getErrorCode().equals("2003") && !realAmount.equals("0.00")) {
                                    loadShopInfo(shopId);
                                }
                            }
                            view.finishPay();
                            requesting = false;
                        }
                    });
        }
    }

    public void loadShopInfo(String shopId) {
        // Progress is hidden either in handleShopInfo after a result or in the error callback
        // below.
        view.showProgress();
        shopInfoInteractor.setShopId(shopId);
        shopInfoInteractor.load()
                .subscribe(new Action1() {
                    @Override
                    public void call(Object t) {
                        handleShopInfo((ShopSimple) t);
                    }
                }, new MyThrowableAction1(view.getContext()) {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideProgress();
                        if (throwable != null && throwable instanceof RequestException) {
                            RequestException e = (RequestException) throwable;
                            view.showMessage(e.getErrorMsg());
                        }
                    }
                });
    }

    public void handleShopInfo(ShopSimple info) {
        view.hideProgress();
        if (info != null) {
            view.showShop(info);
        }
    }

    /**
     * For a null order the view is told to finish paying, but requesting stays set until reset()
     * is called.
     */
    public void handlePayResult(OrderToken order) {
        if (order != null) {
            view.showOrderToken(order);
        } else {
            view.showMessage("服务器返回数据有误");
            view.finishPay();
        }
    }

    /**
     * The only way to re-enable pay() after a successful result.
     */
    public void reset() {
        requesting = false;
    }
}
