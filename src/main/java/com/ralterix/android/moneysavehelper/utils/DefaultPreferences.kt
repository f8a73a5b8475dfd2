/*
 * Reads the SharedPreferences file named after the package plus _preferences, the name Android's
 * default preferences use. Values of any stored type come back raw, or the caller's default when
 * the key is absent.
 */
package com.ralterix.android.moneysavehelper.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads values from the app's default SharedPreferences.
 */
class DefaultPreferences private constructor(private val prefs: SharedPreferences) {

    /** The value stored under key, or default when none is. */
    fun get(key: String, default: Any?): Any? = prefs.all[key] ?: default

    companion object {
        @JvmStatic
        fun of(context: Context): DefaultPreferences =
            DefaultPreferences(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))
    }
}
