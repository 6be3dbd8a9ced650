/*
 * Retrofit endpoints for locating the caller's circle from coordinates, listing hot cities and
 * paging the circles of an area.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.BizCircleGroup;
import com.cyrabex.near.data.service.json.CityGroup;
import com.cyrabex.near.data.service.json.MyBizCircle;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;

import retrofit.http.GET;
import retrofit.http.Query;

public interface BizCircleService {

    /**
     * Coordinates are sent as strings, so their formatting and precision are decided by the
     * caller.
     */
    @GET("/locate_circle")
    public ResponseDataWrapper<MyBizCircle> getLocateCircle(@Query("longitude") String longitude
            , @Query("latitude") String latitude);

    @GET("/hot_cities")
    public ResponseDataWrapper<CityGroup> getCitys();

    /**
     * offset and pagesize are sent as the paging window for the area given by area_id.
     */
    @GET("/area_circles")
    public ResponseDataWrapper<BizCircleGroup> getAreaCircles(@Query("area_id") String area_id
            , @Query("offset") int offset, @Query("pagesize") int pagesize);
}
