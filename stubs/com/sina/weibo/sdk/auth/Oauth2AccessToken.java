package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/**
 * Stand-in for the Sina Weibo SDK (not served; Weibo and its app are not rebuilt): the token a sign-in gives.
 */
public class Oauth2AccessToken {
    private String uid = "";
    private String token = "";
    private long expiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        accessToken.setUid(values.getString("uid", ""));
        accessToken.setToken(values.getString("access_token", ""));
        return accessToken;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
