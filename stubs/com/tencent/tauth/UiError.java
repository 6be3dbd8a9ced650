package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK (not served; QQ and its app are not rebuilt): why a share failed.
 */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
