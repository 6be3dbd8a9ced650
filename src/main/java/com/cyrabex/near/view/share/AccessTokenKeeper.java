/*
 * Stores a Weibo OAuth token's uid, token string and expiry time in the shared preferences file
 * com_weibo_sdk_android, and rebuilds a token from that file. Both methods must use the same file
 * name and keys, or a saved token cannot be read back.
 */
package com.cyrabex.near.view.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class AccessTokenKeeper {

    public static void saveAccessToken(Context context, Oauth2AccessToken token) {
        // With a null context or token, nothing is written and the call returns silently.
        if (context == null || token == null) {
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(
                "com_weibo_sdk_android", Context.MODE_APPEND).edit();
        editor.putString("uid", token.getUid());
        editor.putString("access_token", token.getToken());
        editor.putLong("expires_in", token.getExpiresTime());
        editor.commit();
    }

    public static Oauth2AccessToken getAccessToken(Context context) {
        if (context == null) {
            return null;
        }

        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences pref = context.getSharedPreferences(
                "com_weibo_sdk_android", Context.MODE_APPEND);
        // When nothing was saved, the token is still returned, with empty uid and token strings
        // and an expiry of 0.
        token.setUid(pref.getString("uid", ""));
        token.setToken(pref.getString("access_token", ""));
        token.setExpiresTime(pref.getLong("expires_in", 0));
        return token;
    }
}
