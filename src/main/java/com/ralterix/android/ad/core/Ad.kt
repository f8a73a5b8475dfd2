package com.ralterix.android.ad.core

/**
 * Base of the ads an AdRenderer renders.
 */
abstract class Ad
