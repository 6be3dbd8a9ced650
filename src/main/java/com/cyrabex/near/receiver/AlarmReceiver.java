/*
 * Shows a reminder notification whenever the scheduled broadcast arrives. Tapping the notification
 * starts HomeActivity, and the notification is cancelled once tapped.
 */
package com.cyrabex.near.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.cyrabex.near.R;

import timber.log.Timber;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("context----->"+context);
        // The order id is only logged; the notification text does not depend on it.
        Timber.i("orderId----->"+intent.getStringExtra("order_id"));

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intentToLuanchMainActivity = new Intent();
        intentToLuanchMainActivity.addCategory(Intent.CATEGORY_LAUNCHER);
        // The target activity is named by string, so renaming that class would break this launch
        // without a compile error.
        intentToLuanchMainActivity.setComponent(new ComponentName(context.getPackageName(),
                "com.cyrabex.near.view.activity.HomeActivity"));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across every reminder.
        PendingIntent pender = PendingIntent.getActivity(context, 0,
                intentToLuanchMainActivity, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The fixed id 1003 makes a later reminder replace the one still showing instead of adding
        // a second.
        notificationManager.notify(1003, new NotificationCompat.Builder(context)
                .setContentTitle("通知")
                .setContentText("您今天购买的特卖还未兑换哦，马上就截止兑换啦，赶紧去吧！")
                .setContentIntent(pender)
                .setTicker("您今天购买的特卖还未兑换哦，马上就截止兑换啦，赶紧去吧！")
                .setShowWhen(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setAutoCancel(true).build());
    }

}
