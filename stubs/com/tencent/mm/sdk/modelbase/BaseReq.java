package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK (not served; the WeChat app and its services are not rebuilt):
 * the base of the requests sent through IWXAPI.sendReq.
 */
public abstract class BaseReq {
    public String transaction;

    /**
     * The kind of request: 1 sign-in, 2 share, 0 any other.
     */
    public int getType() {
        return 0;
    }
}
