/*
 * Endpoints for the posts under a topic: listing them, fetching an upload token, publishing,
 * deleting, and marking or unmarking a post.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.ReplyList;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.UploadToken;

import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ReplyService {

    /**
     * Same float-coordinate, bottom_id and pagesize shape as CommentService.getCommentList, but
     * keyed by topic_id.
     */
    @GET("/post_list")
    public ResponseDataWrapper<ReplyList> getReplyList(@Query("longitude") float longitude
            , @Query("latitude") float latitude, @Query("topic_id") String topic_id
            , @Query("bottom_id") String bottom_id, @Query("pagesize") int pagesize);

    /**
     * func and refid are passed through unchanged as query values.
     */
    @GET("/server/qiniu_token")
    public ResponseDataWrapper<UploadToken> getUploadToken(@Query("func") String func, @Query("refid") String refid);


    /**
     * Form-encoded with topic_id, text, image_url and item_id.
     */
    @FormUrlEncoded
    @POST("/post")
    public ResponseDataWrapper<ResponseContainer> publishReply(@Field("topic_id") String topic_id, @Field("text") String text
            , @Field("image_url") String image_url, @Field("item_id") String item_id);

    @DELETE("/post")
    public ResponseDataWrapper<ResponseContainer> deleteReply(@Query("post_id") String post_id);

    /**
     * The Java parameter topic_id is sent as the field activity_id.
     */
    @FormUrlEncoded
    @POST("/up_posts")
    public ResponseDataWrapper<ResponseContainer> upReply(@Field("posts_id") String posts_id,@Field("activity_id") int topic_id);

    /**
     * Unlike upReply, this sends only posts_id and no activity_id.
     */
    @FormUrlEncoded
    @POST("/unup_posts")
    public ResponseDataWrapper<ResponseContainer> cancelReply(@Field("posts_id") String posts_id);

}
