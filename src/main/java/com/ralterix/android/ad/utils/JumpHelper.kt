/*
 * Opens an ad's jump link in SimpleBrowserActivity from the given activity, with an empty string
 * as the third argument.
 */
package com.ralterix.android.ad.utils

import android.app.Activity
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity

object JumpHelper {
    /**
     * Opens an ad's link in the browser page; every jumpType opens it the same way.
     */
    fun jump(activity: Activity, jumpType: String, jumpUrl: String) {
        SimpleBrowserActivity.start(activity, jumpUrl, "")
    }
}
