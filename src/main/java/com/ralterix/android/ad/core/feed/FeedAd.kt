/*
 * Wraps a FeedBean as an Ad, with a slot for the view that a renderer builds.
 */
package com.ralterix.android.ad.core.feed

import android.view.View
import com.ralterix.android.ad.core.Ad
import com.ralterix.android.ad.repository.model.FeedBean

/**
 * A feed ad from the ad server; feedAdView is set once it is rendered.
 */
class FeedAd(val bean: FeedBean) : Ad() {
    var feedAdView: View? = null
}
