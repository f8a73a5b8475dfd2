/*
 * Switches an activity window's status bar between two styles: a white bar with dark icons, or a
 * transparent bar drawn over the content. setup behaves the same as setupStatusBar.
 */
package com.ralterix.android.ad.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarHelper {
    /**
     * White status bar with dark icons.
     */
    fun setupStatusBar(activity: Activity) {
        val window = activity.window
        // The translucent flag has to be cleared, because while it is set the system draws its own
        // scrim and statusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor only takes effect while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.WHITE
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun setup(activity: Activity) {
        setupStatusBar(activity)
    }

    /**
     * Transparent status bar over the content.
     */
    fun translucent(activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // These layout flags let the content extend under the status bar while the insets stay
        // stable. The assignment replaces any earlier flags, including the light status bar flag.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
