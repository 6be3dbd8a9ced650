/*
 * Adds Cookie and User-Agent headers to each request from values fixed at construction, skipping
 * either one when null or empty.
 */
package com.cyrabex.near.data.service.retrofit;

import com.cyrabex.near.data.utils.Constants;

import retrofit.RequestInterceptor;

public class HRetrofitInterceptor implements RequestInterceptor {
    private String cookie;
    private String userAgent;

    /**
     * Both fields stay null here, so intercept adds no headers.
     */
    public HRetrofitInterceptor() {

    }

    public HRetrofitInterceptor(String cookie, String userAgent) {
        this.cookie = cookie;
        this.userAgent = userAgent;
    }

    @Override
    public void intercept(RequestFacade request) {
        if (cookie != null && !cookie.equals("")) {
            if (Constants.debugEnabled) {
                // With Constants.debugEnabled set, a=b is sent as a=b;mmfct=1.
                request.addHeader("Cookie", cookie + ";mmfct=1");
            } else {
                request.addHeader("Cookie", cookie);
            }
        }

        if (userAgent != null && !"".equals(userAgent)) {
            request.addHeader("User-Agent", userAgent);
        }
    }
}
