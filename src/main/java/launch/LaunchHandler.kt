package launch

import android.app.Activity
import com.sydatia.ergrammar.AlarmReceiver

/** Hands the launched app's context to the daily alarm's registration. */
object LaunchHandler {
    @JvmStatic
    fun handleLaunch(activity: Activity) {
        AlarmReceiver.appContext = activity.applicationContext
    }
}
