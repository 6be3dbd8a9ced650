package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK (not served; QQ and its app are not rebuilt): who hears the end of a share.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
