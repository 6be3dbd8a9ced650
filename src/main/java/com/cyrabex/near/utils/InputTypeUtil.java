/*
 * Static helpers for the clipboard and the soft keyboard; each call fetches the system service it
 * needs from the passed context.
 */
package com.cyrabex.near.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import timber.log.Timber;

public class InputTypeUtil {

    /**
     * 实现文本复制功能
     * @param context
     * @param content
     */
    public static void copyToClipboard(Context context, String content) {
        // 得到剪贴板管理器
        if(context != null) {

            // Below API 11 only the text-only ClipboardManager exists. Newer versions wrap the
            // text in a plain-text ClipData, whose first argument is just a label.
            if (Build.VERSION.SDK_INT < 11) {
                android.text.ClipboardManager cmb = (android.text.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(content);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText(
                        "honey", content);
                clipboard.setPrimaryClip(clip);
            }
        }

    }

    public static void showSoftKeyboard(Context context, View view) {
        // context must not be null, because the service is fetched before the view is checked. A
        // null view does nothing.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (view != null) {
            Timber.i("-----打开软键盘------");
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            // 显示软键盘
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (view != null && view.getWindowToken() != null) {
            // Only a view attached to a window has a token, so a detached or null view is left
            // alone. The 0 passes no hide flags.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            // 取消软键盘 (隐藏)
        }
    }
}
