package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK (not served; Weibo and its app are not rebuilt): a post of text and picture.
 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
