/*
 * Reads the installed package's own metadata through PackageManager: a flavor string from the
 * application meta-data, and the version code and name from the package info. Every lookup failure
 * or missing value falls back to "" or 0, so callers never handle NameNotFoundException. The two
 * version getters share one private lookup that turns that exception into null.
 */
package com.cyrabex.near.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed package's version and build flavor.
 */
public class ApkUtil {

    /**
     * The flavor from the manifest's meta-data "build_flavor" ("qfcouldtest", "qfpaytestnologin"
     * ...); "" when it has none.
     */
    public static String getBuildFlavor(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Both checks are needed: metaData is null when the manifest declares no meta-data at
            // all, and getString gives null when the key is absent or holds a non-string value.
            if (info.metaData != null && info.metaData.getString("build_flavor") != null) {
                return info.metaData.getString("build_flavor");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not installed: no flavor
        }
        return "";
    }

    /**
     * Gives 0 when the package info can't be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The app version sent when binding push, e.g. "1.2.0".
     */
    public static String getApkInfo(Context context) {
        // Returns the same string as getVersionName, so it is "" when the name can't be read.
        return getVersionName(context);
    }

    /**
     * Flags 0 asks for no extra sections; the null on failure is what both version getters map to
     * 0 or "".
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
