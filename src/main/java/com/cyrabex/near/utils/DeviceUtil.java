/*
 * Produces a device identifier by trying platform IDs in turn and falling back to a random UUID
 * kept in app-private storage. getDeviceId picks its chain by SDK level and by whether
 * READ_PHONE_STATE is granted, and each step runs only when the result so far is null or empty.
 * getUniqueId creates the UUID file on first use and caches its content in a static field shared
 * by all callers.
 */
package com.cyrabex.near.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import timber.log.Timber;

/**
 * Get the unique id for the device.
 * Core method: String getDeviceId(Context context)
 */
public class DeviceUtil {
    /**
     * Cached file content, null until getUniqueId first succeeds, then reused for the life of the
     * process without reading the file again.
     */
    private static String uniqueId = null;

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }


    /**
     * Fallback order on M and later with READ_PHONE_STATE is device ID, SIM serial, ANDROID_ID,
     * then MD5 of the file UUID. Without it, ANDROID_ID, then MD5 of the file UUID. Below M, the
     * Wi-Fi MAC's MD5 comes after the SIM serial. A null context returns "".
     */
    public static String getDeviceId(Context context) {
        // A null context cannot reach system services, so an empty string is returned instead of
        // failing later.
        if (context == null) {
            return "";
        }

        String deviceId = null;

        Timber.i("Build.VERSION.SDK_INT---->" + Build.VERSION.SDK_INT);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From M on, this permission is granted at runtime, so it is checked before the
            // TelephonyManager ID calls.
            int permissionCheck = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE);
            Timber.i("permissionCheck------>" + permissionCheck);

            if(permissionCheck == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // May yield null or empty; TextUtils.isEmpty treats both alike, so the next source
                // is tried.
                deviceId = tm.getDeviceId();

                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = tm.getSimSerialNumber();
                }
                // Since M every device reports the same placeholder Wi-Fi MAC, so ANDROID_ID and
                // the file UUID follow instead.
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                }
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = EnDecodeUtil.md5(getUniqueId(context));
                }
            }  else {
                // Without the permission, TelephonyManager is skipped and deviceId is still null
                // here, so ANDROID_ID is always tried first.
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                }
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = EnDecodeUtil.md5(getUniqueId(context));
                }
            }

        } else {

            // Below M no runtime permission check is made before querying TelephonyManager.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();

            if (TextUtils.isEmpty(deviceId)) {
                deviceId = tm.getSimSerialNumber();
            }

            if (TextUtils.isEmpty(deviceId)) {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // The MAC is hashed rather than returned raw, giving the same MD5 form as the UUID
                // fallback.
                String wlanMac = wifi.getConnectionInfo().getMacAddress();
                deviceId = EnDecodeUtil.md5(wlanMac);
            }

            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }

            if (TextUtils.isEmpty(deviceId)) {
                deviceId = EnDecodeUtil.md5(getUniqueId(context));
            }

        }

        return deviceId;
    }

    /**
     * 产生自建唯一ID
     * */
    public synchronized static String getUniqueId(Context context) {

        // Because the method is synchronized on the class, the null check, file creation and
        // caching happen as one step, so concurrent first calls create and read the file once.
        if (uniqueId == null) {

            // Kept in the app's private files directory, so the ID lasts until app data is cleared
            // or the app is uninstalled.
            File uniqueFile = new File(context.getFilesDir(), "UNIQUEID");

            try {
                if (!uniqueFile.exists()) {
                    writeUniqueId(uniqueFile);
                }
                // Read back even just after writing, so the cached value is always the file's
                // content.
                uniqueId = readFile(uniqueFile);

            } catch (Exception e) {
                // Any I/O failure becomes an unchecked exception; uniqueId stays null, so the next
                // call tries again.
                throw new RuntimeException(e);
            }



        }
        return uniqueId;
    }

    private static String readFile(File file) throws IOException {

        RandomAccessFile f = new RandomAccessFile(file, "r");
        // Buffer sized to the whole file; the UUID text written by writeUniqueId is 36 bytes.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();

        // Bytes decode with the platform default charset, which leaves the ASCII UUID text
        // unchanged.
        return new String(bytes);
    }

    private static void writeUniqueId(File file) throws IOException {

        FileOutputStream out = new FileOutputStream(file);
        // randomUUID gives a random UUID whose string form is 36 ASCII characters: five hex groups
        // of 8-4-4-4-12 joined by hyphens.
        out.write(UUID.randomUUID().toString().getBytes());
        out.close();
    }
}
