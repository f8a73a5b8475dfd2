package com.ralterix.android.extrainfo

/**
 * The app's business (ICP filing) info from the backend: the filing number and the page that shows it.
 */
data class BusinessInfo(
    val icp: String?,
    val link: String?,
)
