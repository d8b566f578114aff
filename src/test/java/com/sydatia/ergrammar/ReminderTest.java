/*
 * Tests the daily reminder from start to notification. Starting MainActivity must schedule a daily
 * repeating alarm for 8:50, and the time picker in AlarmTimeSettingActivity must move that alarm
 * and store the new hour. AlarmReceiver must post a notification only while the "IsReceiveDaily"
 * preference is true, and that notification must open SplashActivity. scheduled() reads the
 * pending alarm from Robolectric's alarm manager shadow.
 */
package com.sydatia.ergrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * Peeks at the next alarm without removing it, checks that it repeats daily, and turns its
     * trigger time into a local Calendar so callers can read the hour and minute.
     */
    private static Calendar scheduled() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // INTERVAL_DAY is 86,400,000 ms, so a one-shot alarm, whose interval is 0, fails here.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.triggerAtTime);
        return time;
    }

    @Test
    public void startSchedulesEightFiftyAndTheTimePickerMovesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(8, scheduled().get(Calendar.HOUR_OF_DAY));
        assertEquals(50, scheduled().get(Calendar.MINUTE));

        AlarmTimeSettingActivity setting = Robolectric.buildActivity(AlarmTimeSettingActivity.class).setup().get();
        // Setting up the activity shows its TimePickerDialog, so the latest dialog is that picker.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        // Clicking the positive button delivers the picked 7:30 to the activity's time-set
        // listener.
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper so that the toast and the new schedule exist before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Hour and minute appear as two digits each, so 7 and 30 show as "07시 30분 설정".
        assertEquals("07시 30분 설정", ShadowToast.getTextOfLatestToast());
        assertEquals(7, PreferenceUtil.getDefaultPreferences(main).getInt("NOTI_HOUR", 0));
        assertEquals(7, scheduled().get(Calendar.HOUR_OF_DAY));
        assertEquals(30, scheduled().get(Calendar.MINUTE));
        // Confirming a time also closes the setting screen.
        assertTrue(setting.isFinishing());
    }

    @Test
    public void receiverNotifiesOnlyWhileDailyIsOnAndTheNotificationOpensTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // apply() updates the in-memory preferences at once, so the receiver called next already
        // reads false.
        PreferenceUtil.getDefaultPreferences(context).edit().putBoolean("IsReceiveDaily", false).apply();
        new AlarmReceiver().onReceive(context, new Intent());
        // With daily reminders off, the receiver posts nothing.
        assertEquals(0, shadowOf(manager).size());

        PreferenceUtil.getDefaultPreferences(context).edit().putBoolean("IsReceiveDaily", true).apply();
        new AlarmReceiver().onReceive(context, new Intent());
        assertEquals(1, shadowOf(manager).size());
        // The notification's content intent is a PendingIntent, and its shadow returns the Intent
        // it wraps, which must target SplashActivity.
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }
}
