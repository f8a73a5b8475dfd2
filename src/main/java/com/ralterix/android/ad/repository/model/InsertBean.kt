package com.ralterix.android.ad.repository.model

/**
 * An insert (interstitial) ad: one image jumping to jumpUrl.
 */
data class InsertBean(
    val imgUrl: String? = null,
    val jumpType: String? = null,
    val jumpUrl: String? = null,
)
