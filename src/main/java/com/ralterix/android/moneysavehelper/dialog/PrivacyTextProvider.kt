/*
 * Declares the privacy dialog's title, welcome text and agreement line. Each is built on demand
 * from a Context, and the last also from isStrictMode.
 */
package com.ralterix.android.moneysavehelper.dialog

import android.content.Context

/**
 * Texts of the privacy dialog.
 */
interface PrivacyTextProvider {
    fun getWarningTitle(context: Context): CharSequence

    fun getWelcomeText(context: Context): CharSequence

    /**
     * The agreement line with its tappable links.
     */
    fun buildAgreementText(context: Context, isStrictMode: Boolean): CharSequence
}
