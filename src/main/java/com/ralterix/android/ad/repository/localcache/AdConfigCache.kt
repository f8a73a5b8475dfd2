package com.ralterix.android.ad.repository.localcache

import android.content.Context
import com.ralterix.android.ad.core.R
import org.koin.core.context.GlobalContext

/**
 * Ad configuration read from the app's settings.
 */
object AdConfigCache {
    /**
     * The string setting business_id.
     */
    val businessId: String
        get() = GlobalContext.get().get<Context>().getString(R.string.business_id)
}
