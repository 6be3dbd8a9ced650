/*
 * Holds access and refresh tokens, their expires_in count, scope and openid.
 */
package com.cyrabex.near.data.service.json;

public class WxAccessToken {
    public String access_token;
    public int expires_in;
    public String scope;
    public String openid;
    public String refresh_token;
}
