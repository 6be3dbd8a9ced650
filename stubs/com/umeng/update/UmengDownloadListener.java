package com.umeng.update;

/**
 * Part of the Umeng update SDK stand-in (see UmengUpdateAgent): told when a download starts,
 * progresses and ends.
 */
public interface UmengDownloadListener {
    void OnDownloadStart();

    void OnDownloadUpdate(int progress);

    void OnDownloadEnd(int status, String file);
}
