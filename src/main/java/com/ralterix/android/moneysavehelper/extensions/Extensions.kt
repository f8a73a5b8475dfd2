/*
 * Provides short-toast helpers for a Context or Fragment, and a click listener that drops rapid
 * repeat taps.
 */
package com.ralterix.android.moneysavehelper.extensions

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.toast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(text: CharSequence) {
    requireContext().toast(text)
}

fun Context.showToast(text: CharSequence) {
    toast(text)
}

/** Taps closer together than this are ignored. */
private const val SINGLE_CLICK_INTERVAL_MS = 500L

/**
 * Like setOnClickListener, but a tap within SINGLE_CLICK_INTERVAL_MS of the previous accepted tap
 * is ignored.
 */
fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    // Each call gets its own lastClickTime captured by the lambda, so separate views never share
    // the throttle.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // Zero means no tap yet, so the first tap always passes. For taps at 1000, 1300 and 1600
        // ms, 1300 is dropped (300 < 500) and 1600 passes (600 ≥ 500).
        if (lastClickTime == 0L || now - lastClickTime >= SINGLE_CLICK_INTERVAL_MS) {
            lastClickTime = now
            listener(view)
        }
    }
}
