/*
 * Order endpoints under /api/order: requesting a refund, creating a payment in two ways and
 * polling whether a payment finished. companyCardPay and payBill both send their amounts as
 * strings (original_pay, discount_pay, real_pay) with coordinates, and both return an OrderToken.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.data.service.json.PaySuccessInfo;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface CompanyPayService {

    @FormUrlEncoded
    @POST("/api/order/paybill_apply_refund")
    public ResponseDataWrapper<ResponseContainer> applyRefund(@Field("order_id") String order_id
            , @Field("tel") String tel, @Field("reason") String reason);

    /**
     * Identifies the target by shop_id; the Java parameter longitute is sent as the field
     * longitude.
     */
    @FormUrlEncoded
    @POST("/api/order/cdc_pay")
    public ResponseDataWrapper<OrderToken> companyCardPay(@Field("shop_id") String shop_id, @Field("original_pay") String original_pay
            , @Field("discount_pay") String discount_pay, @Field("real_pay") String real_pay
            , @Field("longitude") String longitute, @Field("latitude") String latitude);

    /**
     * Status poll keyed by qt_order_id, with busi_type passed as an int.
     */
    @GET("/api/order/qtpay_ispayed")
    public ResponseDataWrapper<PaySuccessInfo> getPayState(@Query("qt_order_id") String qt_order_id
            , @Query("busi_type") int busi_type);

    /**
     * Same fields as companyCardPay except that the target is identified by qf_uid instead of
     * shop_id.
     */
    @FormUrlEncoded
    @POST("/api/order/paybill")
    public ResponseDataWrapper<OrderToken> payBill(@Field("qf_uid") String qf_uid, @Field("original_pay") String original_pay
            , @Field("discount_pay") String discount_pay, @Field("real_pay") String real_pay
            , @Field("longitude") String longitute, @Field("latitude") String latitude);
}
