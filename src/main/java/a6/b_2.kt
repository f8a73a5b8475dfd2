package a6

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads values from the app's default SharedPreferences.
 */
class b_2 private constructor(private val prefs: SharedPreferences) {

    /** The value stored under key, or default when none is. */
    fun i(key: String, default: Any?): Any? = prefs.all[key] ?: default

    companion object {
        @JvmStatic
        fun a(context: Context): b_2 =
            b_2(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))
    }
}
