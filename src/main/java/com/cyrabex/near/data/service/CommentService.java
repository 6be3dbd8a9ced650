/*
 * Reads, adds and deletes comments on a post. All three calls share the path /post_comment and
 * differ only in HTTP method: GET lists, POST adds and DELETE removes.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.CommentDetail;
import com.cyrabex.near.data.service.json.CommentSimple;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;

import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface CommentService {

    /**
     * Coordinates are floats here, while several other services send them as strings; post_id,
     * bottom_id and pagesize are passed as query parameters.
     */
    @GET("/post_comment")
    public ResponseDataWrapper<CommentDetail> getCommentList(@Query("longitude") float longitude
            , @Query("latitude") float latitude, @Query("post_id") String post_id
            , @Query("bottom_id") String bottom_id, @Query("pagesize") int pagesize);

    /**
     * Form-encoded; the Java parameter topic_id is sent under the field name activity_id.
     */
    @FormUrlEncoded
    @POST("/post_comment")
    public ResponseDataWrapper<CommentSimple> replyComment(@Field("post_id") String post_id
            , @Field("user_id") String user_id, @Field("content") String content, @Field("activity_id") int topic_id);

    /**
     * The comment id travels in the query string, not in a form body.
     */
    @DELETE("/post_comment")
    public ResponseDataWrapper<ResponseContainer> deleteComment(@Query("comment_id") String comment_id);
}
