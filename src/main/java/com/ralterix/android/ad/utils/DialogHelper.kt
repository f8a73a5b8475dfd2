/*
 * A confirmation dialog shown before an ad is closed. Cancel only dismisses it, because the
 * negative button has no listener.
 */
package com.ralterix.android.ad.utils

import android.app.Activity
import android.app.AlertDialog

object DialogHelper {
    /**
     * Asks whether to close the ad; block runs on 确定 only.
     */
    fun show(activity: Activity, block: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage("确定关闭广告吗？")
            .setPositiveButton("确定") { _, _ -> block() }
            .setNegativeButton("取消", null)
            .show()
    }
}
