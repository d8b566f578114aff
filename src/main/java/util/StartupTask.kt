package util

import android.content.Context
import io.realm.Realm

/** What the app needs once at start before its screens open the favourites. */
class StartupTask(private val context: Context) {
    fun run() {
        Realm.init(context)
    }
}
