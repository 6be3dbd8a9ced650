/*
 * Retrofit endpoints for company records, discount cards and shop lookups. These cover uploading a
 * business location, listing and opening companies, opening discount and temporary cards, checking
 * card ownership and paging shop lists. GETs take query parameters and POSTs take form fields.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.CompanyCard;
import com.cyrabex.near.data.service.json.CompanyList;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.ShopList;
import com.cyrabex.near.data.service.json.ShopSimple;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface CompanyService {

    /**
     * Declared with the raw envelope type, so no payload class is bound to data.
     */
    @FormUrlEncoded
    @POST("/tackle/business_location")
    public ResponseDataWrapper uploadCurrentShopLocation(@Field("business_id") String business_id
            , @Field("latitude") String latitude, @Field("longitude") String longitude);

    @GET("/companies")
    public ResponseDataWrapper<CompanyList> getCompanies();

    /**
     * Sends company_name, addr, email_suffix and tel as form fields.
     */
    @FormUrlEncoded
    @POST("/company")
    public ResponseDataWrapper<ResponseContainer> openCompany(@Field("company_name") String company_name
            , @Field("addr") String addr, @Field("email_suffix") String email_suffix, @Field("tel") String tel);

    /**
     * Sends company_id and email as form fields.
     */
    @FormUrlEncoded
    @POST("/cd_card")
    public ResponseDataWrapper<ResponseContainer> openDiscountCard(@Field("company_id") String company_id, @Field("email") String email);

    /**
     * Takes no parameters; the request itself names no user.
     */
    @GET("/has_card")
    public ResponseDataWrapper<CompanyCard> hasCard();

    /**
     * Paged by offset and pagesize and filtered by the trade_region string.
     */
    @GET("/discount_stores")
    public ResponseDataWrapper<ShopList> getDiscountShops(@Query("offset") int offset, @Query("pagesize") int pagesize, @Query("trade_region") String trade_region);

    /**
     * Returns the same ShopSimple type as getShopInfo, from a different path.
     */
    @GET("/shop_discount")
    public ResponseDataWrapper<ShopSimple> getShopDiscount(@Query("shop_id") String shop_id);

    @GET("/shop_info")
    public ResponseDataWrapper<ShopSimple> getShopInfo(@Query("shop_id") String shop_id);

    /**
     * Sends one id field and returns the resulting CompanyCard.
     */
    @FormUrlEncoded
    @POST("/temporary_card_activate")
    public ResponseDataWrapper<CompanyCard> openTempCard(@Field("id") String id);

    /**
     * Adds coordinates, as strings, to the offset, pagesize and trade_region parameters used by
     * getDiscountShops.
     */
    @GET("/paybill/shops")
    public ResponseDataWrapper<ShopList> getPayBillShops(@Query("offset") int offset, @Query("pagesize") int pagesize
            , @Query("trade_region") String trade_region, @Query("longitude") String longitude, @Query("latitude") String latitude);
}
