/*
 * Logs ad messages at info level, and throwables with their stack trace at error level.
 */
package com.ralterix.android.ad.utils

import android.util.Log

object AdLogger {
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun error(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }
}
