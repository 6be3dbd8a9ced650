/*
 * Topic and sale endpoints: a paged nearby topic list, topic detail, topic creation, a paged
 * special-sale list and sale detail.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.CreateTopicResult;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.SaleDetail;
import com.cyrabex.near.data.service.json.SpecialSaleSimpleList;
import com.cyrabex.near.data.service.json.TopicDetail;
import com.cyrabex.near.data.service.json.TopicSimpleList;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface TopicService {

    /**
     * Uses float coordinates, a bottom_id value with pagesize, and an int radius.
     */
    @GET("/topic_list")
    public ResponseDataWrapper<TopicSimpleList> getTopicList(@Query("longitude") float longitude
            , @Query("latitude") float latitude, @Query("pagesize") int pagesize
            , @Query("bottom_id") String bottom_id, @Query("radius") int radius);

    @GET("/topic")
    public ResponseDataWrapper<TopicDetail> getTopicDetail(@Query("topic_id") String topic_id);

    /**
     * Form-encoded; the Java parameter post_id is sent as the field contact, and the coordinates
     * are floats.
     */
    @FormUrlEncoded
    @POST("/topic")
    public ResponseDataWrapper<CreateTopicResult> createTopic(@Field("title") String title, @Field("description") String description
            , @Field("contact") String post_id, @Field("longitude") float longitude, @Field("latitude") float latitude);

    /**
     * The parameter order is pagesize then offset, the reverse of most paged calls here, so
     * positional arguments must follow it.
     */
    @GET("/sale_item_list")
    public ResponseDataWrapper<SpecialSaleSimpleList> getSpecialSaleList(@Query("region_id") String region_id, @Query("pagesize") int pagesize
            , @Query("offset") int offset);

    /**
     * The Java parameter user_id is sent as the query key activity_id.
     */
    @GET("/sale_detail")
    public ResponseDataWrapper<SaleDetail> getSaleDetail(@Query("activity_id") String user_id);
}
