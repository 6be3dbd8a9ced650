/*
 * One synchronous GET of /message_list filtered by app_type and paged by offset and pagesize;
 * interface methods are implicitly public even without the modifier.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.MessageList;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;

import retrofit.http.GET;
import retrofit.http.Query;

public interface MessageService {

    @GET("/message_list")
    ResponseDataWrapper<MessageList> getMessageList(@Query("app_type") int app_type, @Query("offset") int offset
            , @Query("pagesize") int pagesize);
}
