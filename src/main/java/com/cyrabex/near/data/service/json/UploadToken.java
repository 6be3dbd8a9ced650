/*
 * Read-only holder for an upload token, its key and a no_callback string, each exposed through a
 * getter.
 */
package com.cyrabex.near.data.service.json;

/**
 * 七牛图片上传凭证类
 */
public class UploadToken {
    //七牛token
    String upload_token;

    //图片地址
    String key;

    String no_callback;

    public String getUploadToken() {
        return upload_token;
    }

    public String getKey() {
        return key;
    }

    public String getNo_callback() {
        return no_callback;
    }
}
