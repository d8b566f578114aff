/*
 * Computes the next wall-clock time of the saved reminder hour and minute, and registers a daily
 * repeating wake-up alarm that fires AlarmReceiver.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.sydatia.ergrammar.AlarmReceiver
import prefs.PreferenceUtil
import java.util.Calendar

/** Registers the daily reminder at NOTI_HOUR:NOTI_MINUTE (default 08:50), repeating each day. */
class AlarmScheduler(private val context: Context) {
    fun schedule() {
        val pref = PreferenceUtil.getDefaultPreferences(context)
        val time = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, pref.getInt("NOTI_HOUR", 8))
            set(Calendar.MINUTE, pref.getInt("NOTI_MINUTE", 50))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // A time that is not strictly in the future moves to tomorrow. For example, at 09:00
            // with 08:50 saved, the first alarm is tomorrow at 08:50.
            if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
        }
        // The request code and target are the same on every call, so a new schedule replaces the
        // earlier alarm instead of adding a second one.
        val intent = PendingIntent.getBroadcast(
            context, 0, Intent(context, AlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.timeInMillis, AlarmManager.INTERVAL_DAY, intent)
    }
}
