/*
 * Retrofit interface with one synchronous GET of /app_config that returns the AppConfig payload
 * inside the shared response envelope.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.AppConfig;
import com.cyrabex.near.data.service.json.ResponseDataWrapper;

import retrofit.http.GET;

public interface AppConfigService {

    @GET("/app_config")
    public ResponseDataWrapper<AppConfig> getAppConfig();
}
