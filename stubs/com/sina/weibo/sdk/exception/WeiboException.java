package com.sina.weibo.sdk.exception;

/**
 * Stand-in for the Sina Weibo SDK (not served; Weibo and its app are not rebuilt): a failed sign-in or share.
 */
public class WeiboException extends RuntimeException {
}
