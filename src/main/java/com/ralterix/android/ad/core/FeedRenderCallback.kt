/*
 * Receives a rendered ad's click, close, size and failure events from an AdRenderer.
 */
package com.ralterix.android.ad.core

interface FeedRenderCallback {
    fun onAdClick(ad: Ad)

    fun onAdClosed(ad: Ad)

    fun onAdRendered(ad: Ad, width: Int, height: Int)

    fun onAdRenderFailed(ad: Ad, error: Exception)
}
