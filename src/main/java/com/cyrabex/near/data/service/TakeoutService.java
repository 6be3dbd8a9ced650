/*
 * Takeout endpoints scoped by region_id: a paged item list and a category list.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.TakeoutCategoryList;
import com.cyrabex.near.data.service.json.TakeoutListInfo;

import retrofit.http.GET;
import retrofit.http.Query;

public interface TakeoutService {

    /**
     * atag_id is an int filter sent alongside the offset and pagesize paging.
     */
    @GET("/takeout_item_list")
    public ResponseDataWrapper<TakeoutListInfo> getTakeoutList(@Query("region_id") String region_id
            , @Query("offset") int offset, @Query("pagesize") int pagesize, @Query("atag_id") int atag_id);

    /**
     * Takes only region_id.
     */
    @GET("/atag_list")
    public ResponseDataWrapper<TakeoutCategoryList> getTakeoutCategory(@Query("region_id") String region_id);
}
