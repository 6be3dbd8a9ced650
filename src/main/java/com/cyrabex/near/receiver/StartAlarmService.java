/*
 * Started service that turns an order id and a delay into one wake-up alarm. onStartCommand reads
 * the "order_id" and "time" extras, and scheduleAlarm sets an RTC_WAKEUP alarm that broadcasts to
 * AlarmReceiver once the delay has passed. Every alarm uses request code 0 and the same action, so
 * the system treats each new schedule as the same PendingIntent and the new alarm replaces any
 * pending one.
 */
package com.cyrabex.near.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Calendar;

import timber.log.Timber;

public class StartAlarmService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.i("-----onCreate------");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system restarts this sticky service with no intent; the alarm set before stays.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String orderId = intent.getStringExtra("order_id");
        // A missing "time" extra gives 0, and the alarm then fires almost immediately.
        long futureDayTime = intent.getLongExtra("time", 0);

        long time = futureDayTime;
        Timber.i("service----onStartCommand------>" + futureDayTime + "," + time);
        scheduleAlarm(this, orderId, time);

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 设置AlarmManager
     */
    private void scheduleAlarm(final Context ctx, String orderId, long time) {

        Intent intent = new Intent(ctx, AlarmReceiver.class);
        intent.putExtra("order_id",orderId);
        intent.setAction("com.cyrabex.near.action.setalarm");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());

        // The delay is in milliseconds and rounded down to whole seconds: 90500 ms adds 90 s to
        // the current time.
        cal.add(Calendar.SECOND,(int) (time / 1000));

        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);

        // Extras do not take part in PendingIntent matching, so FLAG_UPDATE_CURRENT swaps in the
        // newest order id.
        PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // From API 19 on, set() is inexact, so the system may deliver the alarm somewhat later
        // than the computed time.
        am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
        Timber.i(ctx + "设置了一下提醒,提醒时间为" + time /1000 + "s后");
    }
}
