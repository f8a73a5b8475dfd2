package com.ralterix.android.ad.repository.model

/**
 * Answer type of an AdApi call; nothing reads its members.
 */
class AdConfigBean
