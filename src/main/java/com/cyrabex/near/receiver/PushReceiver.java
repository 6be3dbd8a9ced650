/*
 * Handles each broadcast from the push SDK in one pass. It stores a delivered client id, decodes
 * the byte payload, and reads the title and content through Gson and the order id through
 * JSONObject. It then picks the activity to open and posts a notification whose tap opens it. The
 * message counter in AppConfigDataEngine is shared with the rest of the app through an EventBus
 * post.
 */
package com.cyrabex.near.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.cyrabex.near.R;
import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.PushMessage;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * The app's receiving end of the push SDK. A client id is stored, so the next /android_bind sends
 * it. A payload is a PushMessage JSON; one that names an "order_id" opens that order's detail,
 * any other opens HomeActivity, which routes the message (handlePushMessage).
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppConfigDataEngine config = NearApplication.getInstance().getAppConfigDataEngine();
        // Stored before the payload check, so a broadcast carrying only a client id still saves
        // it.
        if (intent.hasExtra("clientid")) {
            config.setClientId(intent.getStringExtra("clientid"));
        }
        byte[] payload = intent.getByteArrayExtra("payload");
        if (payload == null) {
            return;
        }
        // The bytes are decoded with the platform's default charset.
        String json = new String(payload);
        PushMessage message = new Gson().fromJson(json, PushMessage.class);
        Intent target = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String orderId = orderIdOf(json);
        // orderIdOf gives an empty string for a missing key or unparseable JSON, so only a
        // non-empty order_id takes the order path.
        if (orderId.length() > 0) {
            target.setClassName(context, "com.cyrabex.near.view.activity.OrderDetailActivity");
            target.putExtra("order_id", orderId).putExtra("is_from_push", true);
        } else {
            target.setClassName(context, "com.cyrabex.near.view.activity.HomeActivity");
            target.putExtra("push", true).putExtra("serverMessage", json);
            // Only non-order messages raise the counter; the new total is posted under the tag
            // message_count.
            config.incrementMessageCount();
            EventBus.getDefault().post(config.getMessageCount(), "message_count");
        }
        // The millisecond clock, cut to an int, serves as both request code and notification id. A
        // push in a different millisecond therefore gets its own notification and its own
        // PendingIntent, instead of FLAG_UPDATE_CURRENT rewriting an earlier one's extras.
        int id = (int) System.currentTimeMillis();
        PendingIntent pender = PendingIntent.getActivity(context, id, target,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, new NotificationCompat.Builder(context)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setTicker(message.getContent())
                .setContentIntent(pender)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true).build());
    }

    private String orderIdOf(String json) {
        try {
            return new JSONObject(json).optString("order_id");
        } catch (JSONException e) {
            return "";
        }
    }
}
