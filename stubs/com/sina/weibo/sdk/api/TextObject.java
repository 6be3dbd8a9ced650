package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK (not served; Weibo and its app are not rebuilt): the text of a post.
 */
public class TextObject {
    public String text;
}
