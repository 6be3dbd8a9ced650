package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Stand-in for the Umeng update SDK (not served; its update service is not rebuilt). A check answers on the main thread after the call: no update, unless availableUpdate holds one (only a test sets
 * it). Nothing is downloaded: a download starts and ends at once with no file.
 */
public class UmengUpdateAgent {
    /**
     * The update the stand-in service offers; null offers none.
     */
    public static UpdateResponse availableUpdate;

    private static UmengUpdateListener listener;

    private static UmengDownloadListener downloadListener;

    private static UpdateResponse ignored;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void update(Context context) {
        // Like the service's own answer, it arrives later on the main thread, not within the call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUpdateReturned(availableUpdate != null ? 0 : 1, availableUpdate);
                }
            }
        });
    }

    public static void forceUpdate(Context context) {
        update(context);
    }

    /**
     * Whether the user chose to skip this version.
     */
    public static boolean isIgnore(Context context, UpdateResponse response) {
        return response != null && response == ignored;
    }

    public static void ignoreUpdate(Context context, UpdateResponse response) {
        ignored = response;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        downloadListener = listener;
    }

    public static File downloadedFile(Context context, UpdateResponse response) {
        return null;
    }

    public static void startDownload(Context context, UpdateResponse response) {
        if (downloadListener != null) {
            downloadListener.OnDownloadStart();
            downloadListener.OnDownloadEnd(0, null);
        }
    }

    public static void startInstall(Context context, File file) {
    }
}
