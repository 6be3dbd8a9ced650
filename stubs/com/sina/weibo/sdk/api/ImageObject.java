package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK (not served; Weibo and its app are not rebuilt): the picture of a post.
 */
public class ImageObject {
    public byte[] imageData;
}
