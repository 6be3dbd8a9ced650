/*
 * Pages the shops for one topic_id using offset and pagesize.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.ShopSimpleList;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ShopService {

    @GET("/topic_nearby_shops")
    public ResponseDataWrapper<ShopSimpleList> getTopicNearShops(@Query("topic_id") String topic_id, @Query("offset") int offset, @Query("pagesize") int pagesize);
}
