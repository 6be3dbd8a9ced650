/*
 * Reports presses of the Home and recent-apps keys by listening for the system-dialog close
 * broadcast. setOnHomePressedListener must come first because it creates the receiver; until then
 * startWatch and stopWatch do nothing. startWatch registers the receiver on the given context and
 * stopWatch unregisters it. InnerReceiver reads the broadcast's reason extra to choose which
 * listener method to call.
 */
package com.cyrabex.near.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import timber.log.Timber;

/**
 * 监听Home键和最近任务键的点击：注册接收系统广播CLOSE_SYSTEM_DIALOGS，根据reason通知监听器
 */

public class HomeWatcher {
    private OnHomePressedListener listener;
    private Context context;
    private IntentFilter filter;
    private InnerReceiver receiver;

    public HomeWatcher(Context paramContext) {
        this.context = paramContext;
        
        // 按下Home键或最近任务键时系统会发出这个广播
        this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }

    public void setOnHomePressedListener(OnHomePressedListener paramOnHomePressedListener) {
        this.listener = paramOnHomePressedListener;
        // Each call replaces the receiver, so call this before startWatch rather than while
        // watching.
        this.receiver = new InnerReceiver();
        return;
    }

  //启动监听
    public void startWatch() {
        if (this.receiver != null)
        {
            Timber.i("----开始监听home键--------");
            this.context.registerReceiver(this.receiver, this.filter);
        }
    }

  //停止监听
    public void stopWatch() {
        if (this.receiver != null)
        {
            Timber.i("----取消监听home键--------");
            // Android throws if the receiver is not registered, so each stopWatch must follow a
            // startWatch.
            this.context.unregisterReceiver(this.receiver);
        }
    }

    class InnerReceiver extends BroadcastReceiver {
        final String reasonKey = "reason";
        final String globalActionsReason = "globalactions";
        final String recentAppsReason = "recentapps";
        final String homeKeyReason = "homekey";

        InnerReceiver() {
        }

        public void onReceive(Context paramContext, Intent paramIntent) {

            String action = paramIntent.getAction();

            if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {

                String reson = paramIntent.getStringExtra(reasonKey);
                // Broadcasts without a reason are ignored. homekey calls onHomePressed, recentapps
                // calls onRecentAppsPressed, and any other reason does nothing.
                if (reson != null) {

                    Timber.i("action:" + action + ",reason:" + reson);
                    if (listener != null) {
                        if (reson.equals(homeKeyReason))
                            listener.onHomePressed();
                        else if (reson.equals(recentAppsReason))
                            listener.onRecentAppsPressed();
                    }
                }
            }
        }
    }

    public static abstract interface OnHomePressedListener
    {
        public abstract void onHomePressed();

        public abstract void onRecentAppsPressed();
    }
}
