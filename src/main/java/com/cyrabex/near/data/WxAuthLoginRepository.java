/*
 * Wraps the two WxLoginService calls and turns a null reply into a RequestException with a fixed
 * message. getWxAccessToken sends app_id, secret, code and grant_type and returns a WxAccessToken.
 * getWxUserInfo takes an access token and an open id.
 */
package com.cyrabex.near.data;

import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.WxLoginService;
import com.cyrabex.near.data.service.json.WxAccessToken;
import com.cyrabex.near.data.service.json.WxUserInfo;

public class WxAuthLoginRepository {

    private WxLoginService wxLoginService;

    public WxAuthLoginRepository(WxLoginService wxLoginService) {
        this.wxLoginService = wxLoginService;
    }

    public WxAccessToken getWxAccessToken(String app_id, String secret, String code, String grant_type) throws RequestException {

        WxAccessToken wxAccessToken = wxLoginService.getWxAccessToken(app_id, secret, code, grant_type);
        // Only null is rejected; a token object with empty or error fields is returned unchanged.
        if (wxAccessToken != null) {
            return wxAccessToken;
        } else {
            throw new RequestException("获取微信授权Token失败！");
        }

    }

    public WxUserInfo getWxUserInfo(String access_token, String open_id) throws RequestException {

        WxUserInfo wxUserInfo = wxLoginService.getWxUserInfo(access_token, open_id);
        if (wxUserInfo != null) {
            return wxUserInfo;
        } else {
            throw new RequestException("获取授权用户信息失败！");
        }

    }
}
