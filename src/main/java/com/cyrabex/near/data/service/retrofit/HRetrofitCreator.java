/*
 * Builds one Retrofit RestAdapter from an OkHttp client, endpoint, request interceptor and error
 * handler, then serves service implementations from it through create.
 */
package com.cyrabex.near.data.service.retrofit;

import com.squareup.okhttp.OkHttpClient;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class HRetrofitCreator {

    private RestAdapter adapter;

    public HRetrofitCreator(OkHttpClient client, String endpoint,
                            RequestInterceptor requestInterceptor,
                            ErrorHandler errorHandler,
                            boolean debug) {
        // Debug true logs full requests and responses; false turns Retrofit logging off.
        RestAdapter.LogLevel logLevel = debug ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE;

        adapter = new RestAdapter.Builder().setEndpoint(endpoint)
                .setRequestInterceptor(requestInterceptor)
                .setErrorHandler(errorHandler)
                .setClient(new OkClient(client))
                .setLogLevel(logLevel)
                .build();
    }


    /**
     * Every call asks the same adapter for an implementation of the given interface.
     */
    public <T> T create(final Class<T> service) {

        return adapter.create(service);
    }
}
