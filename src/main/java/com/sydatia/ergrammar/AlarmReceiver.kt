/*
 * Receives the daily alarm and, unless the daily setting is off, posts a notification that opens
 * SplashActivity. The companion registers the alarm through AlarmScheduler once an application
 * context has been stored in appContext.
 */
package com.sydatia.ergrammar

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.alarm.AlarmScheduler
import com.sydatia.ergrammar.free.R
import prefs.PreferenceUtil

/** Posts the daily reminder while IsReceiveDaily is on; tapping it opens the app. */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An absent setting counts as on.
        if (!PreferenceUtil.getDefaultPreferences(context).getBoolean("IsReceiveDaily", true)) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating one again with an existing id
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, SplashActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_turn_on_bell)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.daily_message))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The fixed id makes each day's notification replace the previous one if it is still
        // shown.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val CHANNEL_ID = "daily"
        private const val NOTIFICATION_ID = 1
        private const val MAX_RETRY = 3
        var appContext: Context? = null

        /** Registers the daily alarm; without the app's context yet, it tries again a second later. */
        fun retryDailyRegister(retryCount: Int) {
            val context = appContext
            if (context != null) {
                AlarmScheduler(context).schedule()
            } else if (retryCount < MAX_RETRY) {
                // Retries on the main thread after one second. Starting from 0, at most four
                // attempts are made; if the last one still finds no context, nothing is scheduled.
                Handler(Looper.getMainLooper()).postDelayed({ retryDailyRegister(retryCount + 1) }, 1000)
            }
        }
    }
}
