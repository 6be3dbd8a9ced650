/*
 * Fetches share settings by object_id and an int object_type, returning a Share payload.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.ResponseDataWrapper;
import com.cyrabex.near.data.service.json.Share;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ShareService {

    @GET("/share_config")
    public ResponseDataWrapper<Share> getShareContent(@Query("object_id") String object_id, @Query("object_type") int object_type);
}
