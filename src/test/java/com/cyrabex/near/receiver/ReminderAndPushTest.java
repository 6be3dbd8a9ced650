/*
 * Tests two paths the system starts: the redeem reminder and the arrival of push payloads. The
 * reminder path starts the alarm service with an order id and a delay, reads the alarm it set from
 * the shadow alarm manager, then sends that alarm's pending intent and looks for the notification
 * it produces. The push path initializes the push manager, checks that its client id lands in the
 * settings, pushes two payloads and, for each notification shown, finds the screen its content
 * intent opens.
 */
package com.cyrabex.near.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.utils.DeviceUtil;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The redeem reminder and a push's arrival, through the receivers the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class ReminderAndPushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void theReminderIsSetForTheGivenDelayAndItsNotificationOpensHome() throws Exception {
        // "time" is a delay in milliseconds: 90500 asks for the alarm about 90.5 seconds from now.
        Intent start = new Intent(app, StartAlarmService.class).putExtra("order_id", "1201").putExtra("time", 90500L);
        // Taken before the service starts, so the trigger time minus this value covers the delay
        // plus the time the start takes; any value from 90000 up to 91000 is accepted.
        long before = System.currentTimeMillis();
        StartAlarmService service = Robolectric.buildService(StartAlarmService.class, start).create().startCommand(0, 1).get();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // RTC_WAKEUP makes the trigger a wall-clock time in milliseconds, comparable with
        // System.currentTimeMillis().
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        long delay = alarm.getTriggerAtMs() - before;
        assertTrue("delay " + delay, delay >= 90000 && delay < 91000);
        // The system restarts the sticky service with no intent; nothing more is set.
        service.onStartCommand(null, 0, 2);
        // getNextScheduledAlarm removed the alarm it returned above, so null here means the
        // restart without an intent scheduled nothing new.
        assertNull(alarms.getNextScheduledAlarm());

        // Sending the alarm's pending intent delivers what the alarm would deliver; the
        // notification appears once the main looper runs.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        // The reminder is posted under notification id 1003.
        Notification reminder = shadowOf(notifications).getNotification(1003);
        assertNotNull(reminder);
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals("com.cyrabex.near.view.activity.HomeActivity", opens.getComponent().getClassName());
    }

    @Test
    public void aClientIdIsStoredForTheBindAndPayloadsBecomeNotificationsThatOpenTheirScreen() {
        PushManager.getInstance().initialize(app);
        ShadowLooper.idleMainLooper();
        assertEquals(PushManager.getInstance().getClientid(app),
                NearApplication.getInstance().getAppConfigDataEngine().getClientId());
        // A device without IMEI or SIM is bound under its own id, not the placeholder MAC every device reports.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A known ANDROID_ID lets the device id be compared with it directly.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c80");
        assertEquals("5f3c9a1e7b2d4c80", DeviceUtil.getDeviceId(app));

        String post = "{\"id\":7,\"type\":21,\"title\":\"近了\",\"content\":\"有人回复了你\",\"topic_id\":\"1\",\"topic_type\":1,\"post_id\":\"313\",\"act\":\"0\"}";
        // The first payload carries type, topic and post ids and opens Home with the raw JSON as
        // "serverMessage", raising the stored message count to 1; the second carries an order_id
        // and opens the order detail.
        PushManager.getInstance().push(app, post.getBytes());
        PushManager.getInstance().push(app, "{\"title\":\"近了\",\"content\":\"外卖已送达\",\"order_id\":\"1202\"}".getBytes());
        ShadowLooper.idleMainLooper();

        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(2, shown.size());
        Intent home = findOpening(shown, "HomeActivity");
        assertTrue(home.getBooleanExtra("push", false));
        assertEquals(post, home.getStringExtra("serverMessage"));
        assertEquals(1, NearApplication.getInstance().getAppConfigDataEngine().getMessageCount());
        Intent order = findOpening(shown, "OrderDetailActivity");
        assertEquals("1202", order.getStringExtra("order_id"));
        assertTrue(order.getBooleanExtra("is_from_push", false));
    }

    /**
     * Returns the content intent of the first notification whose target class name ends in "."
     * plus the screen name, so a class that merely ends in the same letters does not match.
     */
    private Intent findOpening(List<Notification> shown, String activity) {
        for (Notification n : shown) {
            Intent intent = shadowOf(n.contentIntent).getSavedIntent();
            if (intent.getComponent().getClassName().endsWith("." + activity)) {
                return intent;
            }
        }
        throw new AssertionError("no notification opens " + activity);
    }
}
