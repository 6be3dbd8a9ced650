/*
 * Builds paths under the primary external storage directory: getCacheDirectory appends
 * "/near/cache/" and returns the builder without creating the directory.
 */
package com.cyrabex.near.utils;

import android.os.Environment;

public class FileUtil {
    public static StringBuilder getCacheDirectory() {
        StringBuilder localStringBuilder = new StringBuilder();
        StringBuilder sdcardPath = localStringBuilder.append(getExternalStoragePath());
        String strPath = "/near/cache/";
        sdcardPath.append(strPath);
        return localStringBuilder;
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
