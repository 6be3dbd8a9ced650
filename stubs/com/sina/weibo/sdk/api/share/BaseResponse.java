package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK (not served; Weibo and its app are not rebuilt): the answer to a share; errCode 0 done, 1 cancelled, 2 failed.
 */
public class BaseResponse {
    public int errCode;
}
