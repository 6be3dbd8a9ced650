package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the old WeChat SDK: a shared message with its title, text, thumbnail and content.
 */
public class WXMediaMessage {
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;
}
