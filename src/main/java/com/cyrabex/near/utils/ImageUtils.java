package com.cyrabex.near.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

/**
 * Image helpers: sized picture URLs of the image server, and bitmaps packed for sharing.
 */
public class ImageUtils {

    private static final ImageUtils instance = new ImageUtils();

    public static ImageUtils getInstance() {
        return instance;
    }

    /**
     * The server's picture at the size the suffix names ("_avatar", "_140", "_900"...). Only a
     * web URL gets the suffix; an empty or local one comes back unchanged.
     */
    public String getImageUrl(String url, String sizeSuffix) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || TextUtils.isEmpty(sizeSuffix)
                || url.endsWith(sizeSuffix)) {
            return url;
        }
        return url + sizeSuffix;
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
