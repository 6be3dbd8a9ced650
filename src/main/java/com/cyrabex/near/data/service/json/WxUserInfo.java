/*
 * Public-field user profile: openid and unionid, nickname, int sex, location strings, headimgurl
 * and a privilege list.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class WxUserInfo {
    public String openid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public List<String> privilege;
    public String unionid;
}
