/*
 * Reads the privacy policy and user agreement URLs from string resources, using a Context fetched
 * from Koin on each access.
 */
package com.ralterix.android.moneysavehelper.utils

import android.content.Context
import com.ralterix.android.moneysavehelper.R
import org.koin.core.context.GlobalContext

/**
 * The agreement URLs, from the string settings privacy_policy_url and user_agreement_url.
 */
object UrlProvider {
    /**
     * Koin must already be started with a Context definition before either getter is called.
     */
    private val context: Context
        get() = GlobalContext.get().get()

    fun getPrivacyPolicyUrl(): String = context.getString(R.string.privacy_policy_url)

    fun getUserAgreementUrl(): String = context.getString(R.string.user_agreement_url)
}
