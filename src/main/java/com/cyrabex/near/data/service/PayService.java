/*
 * Retrofit endpoints for orders and payments. They list and detail orders, fetch a pay token,
 * create orders for two kinds of activity, close orders and payments, obtain and query coupons,
 * and check whether an activity can still be bought. Several methods share a path and differ only
 * in which query parameters they add.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.CheckIsBuyedResult;
import com.cyrabex.near.data.service.json.CouponGroup;
import com.cyrabex.near.data.service.json.Order;
import com.cyrabex.near.data.service.json.OrderList;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.data.service.json.PaySuccessInfo;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.UserPayToken;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface PayService {

    /**
     * Same path as getMyOrderList; this variant sends no order_type filter.
     */
    @GET("/api/order/near_orders")
    public ResponseDataWrapper<OrderList> getOrderList(@Query("offset") int offset, @Query("pagesize") int pagesize);

    @GET("/api/order/near_orders")
    public ResponseDataWrapper<OrderList> getMyOrderList(@Query("order_type") int order_type, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @GET("/api/order/near_order_detail")
    public ResponseDataWrapper<Order> getOrderDetail(@Query("order_id") String order_id);

    /**
     * Only this overload sends show_delivery_share; the other two detail methods send just
     * order_id.
     */
    @GET("/api/order/near_order_detail")
    public ResponseDataWrapper<Order> getOrderDetail(@Query("order_id") String order_id, @Query("show_delivery_share") int show_delivery_share);


    @GET("/api/order/near_order_detail")
    public ResponseDataWrapper<Order> getMyOrderDetail(@Query("order_id") String order_id);

    /**
     * Same path as CompanyPayService.getPayState, but only qt_order_id is sent and busi_type is
     * left out.
     */
    @GET("/api/order/qtpay_ispayed")
    public ResponseDataWrapper<PaySuccessInfo> getExchangeCode(@Query("qt_order_id") String qt_order_id);

    /**
     * Takes no parameters.
     */
    @GET("/api/qtpay_token")
    public ResponseDataWrapper<UserPayToken> getUserToken();

    /**
     * Same form fields as getSpecialSaleOrderToken and differs only in path; amount is an int
     * count.
     */
    @FormUrlEncoded
    @POST("/api/order/take_out_buy")
    public ResponseDataWrapper<OrderToken> getTakeoutOrderToken(@Field("activity_id") String activity_id, @Field("amount") int amount
            , @Field("addr_id") String addr_id, @Field("mobile") String mobile, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("/api/order/close")
    public ResponseDataWrapper<ResponseContainer> closeOrder(@Field("order_id") String order_id);

    /**
     * Closes by the payment's own id, sent as qtpay_order_id, whereas closeOrder takes the
     * order_id.
     */
    @FormUrlEncoded
    @POST("/api/order/pay_close")
    public ResponseDataWrapper<ResponseContainer> closePay(@Field("qtpay_order_id") String qtpay_order_id);

    @FormUrlEncoded
    @POST("/api/obtain_coupon")
    public ResponseDataWrapper<CouponGroup> obtainCoupons(@Field("order_id") String order_id);

    /**
     * pay_amt is sent as a string, while valid and order are ints; offset and pagesize page the
     * results.
     */
    @GET("/api/query_coupon")
    public ResponseDataWrapper<CouponGroup> getCoupons(@Query("pay_amt") String pay_amt, @Query("valid") int valid, @Query("order") int order, @Query("offset") int offset, @Query("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("/api/order/special_sale_buy")
    public ResponseDataWrapper<OrderToken> getSpecialSaleOrderToken(@Field("activity_id") String activity_id, @Field("amount") int amount
            , @Field("addr_id") String addr_id, @Field("mobile") String mobile, @Field("remark") String remark);

    /**
     * Package-private is implied; interface methods are public anyway.
     */
    @GET("/api/order/activity_buyable")
    ResponseDataWrapper<CheckIsBuyedResult> checkIsBuyed(@Query("activity_id") String activity_id);

}
