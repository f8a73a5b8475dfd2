/*
 * Renders an Ad and reports click, close and render outcomes to the callback.
 */
package com.ralterix.android.ad.core

interface AdRenderer {
    fun render(ad: Ad, renderCallback: FeedRenderCallback)
}
