package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK (not served; its update service is not rebuilt). A check answers at once: no update, unless availableUpdate holds one (only a test sets
 * it). Nothing is downloaded.
 */
public class UmengUpdateAgent {
    /**
     * The update the stand-in service offers; null offers none.
     */
    public static UpdateResponse availableUpdate;

    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void update(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(availableUpdate != null ? 0 : 1, availableUpdate);
        }
    }

    public static void forceUpdate(Context context) {
        update(context);
    }

    /**
     * Whether the user chose to skip this version; nobody has.
     */
    public static boolean isIgnore(Context context, UpdateResponse response) {
        return false;
    }
}
