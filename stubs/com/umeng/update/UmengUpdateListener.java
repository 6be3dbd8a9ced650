package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK (not served; its update service is not rebuilt): who hears the answer of a check; status 0 an update, 1 none.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
