/*
 * Declares three OAuth2-style token calls that use query parameters only. They exchange an
 * authorization code for an access token, renew that token with a refresh token, and fetch a user
 * profile with an access token and an openid. Each call returns the parsed object, so it blocks
 * until the response arrives.
 */
package com.cyrabex.near.data.service;

import com.cyrabex.near.data.service.json.WxAccessToken;
import com.cyrabex.near.data.service.json.WxUserInfo;

import retrofit.http.GET;
import retrofit.http.Query;

public interface WxLoginService {

    @GET("/sns/oauth2/access_token")
    public WxAccessToken getWxAccessToken(
            @Query("appid") String appId,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grantType);

    @GET("/sns/oauth2/refresh_token")
    public WxAccessToken refreshWxAccessToken(
            @Query("appid") String appId,
            @Query("grant_type") String grantType,
            @Query("refresh_token") String refreshToken);

    @GET("/sns/userinfo")
    public WxUserInfo getWxUserInfo(
            @Query("access_token") String accessToken,
            @Query("openid") String openId);
}
