/*
 * Holds one company-card order. Its fields have no setters, so they are filled reflectively, for
 * example by Gson, and are only read through the getters.
 */
package com.cyrabex.near.data.service.json;

public class CompanyCardOrderInfo {
    private String   order_id;
    private String   original_pay;
    private String   discount_pay;
    private String   real_pay;
    private String   shop_name;
    /**
     * pay_status is the only numeric field; the amounts and pay_time stay strings, so any
     * arithmetic needs parsing by the caller.
     */
    private int    pay_status;
    private String     pay_time;

    public String getOrder_id() {
        return order_id;
    }

    public String getOriginal_pay() {
        return original_pay;
    }

    public String getDiscount_pay() {
        return discount_pay;
    }

    public String getReal_pay() {
        return real_pay;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }
}
