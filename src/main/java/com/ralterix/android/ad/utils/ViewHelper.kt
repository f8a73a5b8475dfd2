/*
 * A view whose parent is null or not a ViewGroup is left as it is.
 */
package com.ralterix.android.ad.utils

import android.view.View
import android.view.ViewGroup

object ViewHelper {
    /**
     * Detaches view from its old parent, so it can be added elsewhere.
     */
    fun prepareView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
