/*
 * One GET of /search/shops that sends trade_region, q, string coordinates, an offset and pagesize
 * window and a type string.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.ShopList;

import retrofit.http.GET;
import retrofit.http.Query;

public interface SearchRelatedService {

    @GET("/search/shops")
    public ResponseDataWrapper<ShopList> searchForPayBill(@Query("trade_region") String trade_region, @Query("q") String q
            , @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("offset") int offset
            , @Query("pagesize") int pagesize, @Query("type") String type);
}
