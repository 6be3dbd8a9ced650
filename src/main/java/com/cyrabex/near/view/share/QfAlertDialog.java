/*
 * Shows a bottom-anchored share sheet built from the dialog_share layout and passes each option
 * tap to a ShareItemClickListener. Each option button calls its listener method first and then
 * cancels the dialog. The cancel button and a touch outside only close it. The caller's listener
 * does the actual sharing or link copying.
 */
package com.cyrabex.near.view.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cyrabex.near.R;

public class QfAlertDialog {

    public static void show(Context context, final ShareItemClickListener listener) {
        // Inflated without a parent. The minimum width of 10000 set below is wider than any
        // screen, so the content stretches across the whole dialog width.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        //设置背景全屏
        contentView.setMinimumWidth(10000);

        final Dialog dialog = new Dialog(context, R.style.publish_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // BOTTOM pins the window to the screen's bottom edge. The changed attributes must be set
        // back on the window to take effect.
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        //动态设置宽高
        dialog.onWindowAttributesChanged(attributes);
        dialog.setContentView(contentView);
        //点击对话框外部可关闭
        dialog.setCanceledOnTouchOutside(true);

        contentView.findViewById(R.id.tv_share_copy_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while the dialog is still showing, and the dialog is cancelled
                // only after the listener returns.
                listener.onCopyLinkClick();
                dialog.cancel();
            }
        });

        contentView.findViewById(R.id.tv_share_weixin_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWxFriendClick();
                dialog.cancel();
            }
        });

        contentView.findViewById(R.id.tv_share_weixin_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWxMomentsClick();
                dialog.cancel();
            }
        });

        contentView.findViewById(R.id.tv_share_sina_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSinaWeiboClick();
                dialog.cancel();
            }
        });

        contentView.findViewById(R.id.tv_share_qq_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQqFriendClick();
                dialog.cancel();
            }
        });

        contentView.findViewById(R.id.tv_share_qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQqZoneClick();
                dialog.cancel();
            }
        });

        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without calling any listener method.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * One callback per option. Implementers perform the action; the dialog only closes itself
     * after the call.
     */
    public interface ShareItemClickListener {
        void onWxFriendClick();

        void onWxMomentsClick();

        void onSinaWeiboClick();

        void onQqFriendClick();

        void onQqZoneClick();

        void onCopyLinkClick();
    }

}
