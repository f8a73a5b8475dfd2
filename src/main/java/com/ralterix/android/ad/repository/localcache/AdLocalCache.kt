/*
 * Reads and writes two boolean start-up flags in one private SharedPreferences file. Both flags
 * are false until they are written.
 */
package com.ralterix.android.ad.repository.localcache

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.context.GlobalContext

/**
 * Flags of the start-up workflow, kept in SharedPreferences so they survive restarts.
 */
object AdLocalCache {
    private const val PREFS_NAME = "ad_local_cache"
    private const val KEY_PRIVACY_AGREE = "privacy_agree"
    private const val KEY_VIP_DIALOG_SHOWED = "vip_dialog_showed"

    /**
     * The preferences are looked up through Koin's Context on every access, so Koin must be
     * started before any flag is read.
     */
    private val prefs: SharedPreferences
        get() = GlobalContext.get().get<Context>()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isPrivacyAgree(): Boolean = prefs.getBoolean(KEY_PRIVACY_AGREE, false)

    fun setPrivacyAgree(agree: Boolean) {
        // apply() writes to disk in the background, while the new value is visible to the next
        // read at once.
        prefs.edit().putBoolean(KEY_PRIVACY_AGREE, agree).apply()
    }

    /**
     * When set, the workflow's VIP step shows the VIP dialog.
     */
    fun isVipDialogShowed(): Boolean = prefs.getBoolean(KEY_VIP_DIALOG_SHOWED, false)

    fun setVipDialogShowed(showed: Boolean) {
        prefs.edit().putBoolean(KEY_VIP_DIALOG_SHOWED, showed).apply()
    }
}
