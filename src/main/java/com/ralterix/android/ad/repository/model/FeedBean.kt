package com.ralterix.android.ad.repository.model

/**
 * A feed ad: three images top to bottom, the bottom one jumping to jumpUrl.
 */
data class FeedBean(
    val topUrl: String? = null,
    val url: String? = null,
    val bottomUrl: String? = null,
    val jumpType: String? = null,
    val jumpUrl: String? = null,
)
