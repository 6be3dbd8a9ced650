/*
 * Registers this device for push by posting appver, app_type, deviceid and clientid as form fields
 * to /android_bind; the Java parameter apptype maps to app_type.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface PushService {

    @FormUrlEncoded
    @POST("/android_bind")
    public ResponseDataWrapper<ResponseContainer> bind(@Field("appver") String appver
            , @Field("app_type") int apptype, @Field("deviceid") String deviceid, @Field("clientid") String clientid);
}
