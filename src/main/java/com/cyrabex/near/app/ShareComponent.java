/*
 * Registry of share-result callbacks, keyed by each callback's hashCode, which callers read
 * through getCallbacks to notify listeners.
 */
package com.cyrabex.near.app;

import android.content.Context;

import java.util.HashMap;

public class ShareComponent {
    private Context context;
    private HashMap<Integer, ShareResultCallBack> callbacks;

    public ShareComponent(Context context) {
        this.context = context;
        callbacks = new HashMap<>();
    }

    public HashMap<Integer, ShareResultCallBack> getCallbacks() {
        return callbacks;
    }

    public void register(ShareResultCallBack callback) {
        // Two callbacks with equal hashCode share one key, so the later replaces the earlier, and
        // registering the same callback twice leaves one entry.
        callbacks.put(callback.hashCode(), callback);
    }
    public void unregister(ShareResultCallBack callback) {
        callbacks.remove(callback.hashCode());
    }

    public interface ShareResultCallBack{
        void onShareSuccess();
        void onShareCancel();
        void onShareFailed();
    }


}
