package util

import android.content.Context

/** Reads one asset file as text. */
object JsonLoader {
    fun loadJson(path: String, context: Context): String =
        context.assets.open(path).bufferedReader().use { it.readText() }
}
