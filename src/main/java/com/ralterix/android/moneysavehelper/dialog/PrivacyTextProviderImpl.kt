/*
 * Supplies the privacy dialog's texts: a fixed title, a styled welcome line, and an agreement line
 * whose two titles carry AgreementSpan links. Both URLs are fetched from UrlProvider when the
 * instance is created.
 */
package com.ralterix.android.moneysavehelper.dialog

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.utils.AgreementSpan
import com.ralterix.android.moneysavehelper.utils.UrlProvider
import org.koin.core.component.KoinComponent
import spans.SpanHelper

// 隐私协议实现
class PrivacyTextProviderImpl : PrivacyTextProvider, KoinComponent {
    /**
     * Stored once per instance, so every agreement text built by this object uses the same URLs.
     */
    private val privacyPolicyUrl = UrlProvider.getPrivacyPolicyUrl()
    private val serviceAgreementUrl = UrlProvider.getUserAgreementUrl()

    override fun getWarningTitle(context: Context) = "温馨提示"

    override fun getWelcomeText(context: Context): CharSequence {
        val businessId = AdConfigCache.businessId
        return buildSpannedString {
            // The app name comes from the app_name resource and the business ID from AdConfigCache
            // on each call. The whole line gets one color and a size of 14, which the true
            // argument makes density-independent.
            append(SpanHelper.createSpan("欢迎您使用“${context.resources.getString(R.string.app_name)}”!($businessId):",
                ForegroundColorSpan(context.getColor(R.color.privacy_welcome_text)),
                AbsoluteSizeSpan(14, true)
            ))
        }
    }

    /**
     * Produces 查看完整版《服务协议》和《隐私协议》, where only the two bracketed titles are spans, each linking to
     * its URL in the privacy_link color.
     */
    override fun buildAgreementText(context: Context, isStrictMode: Boolean): CharSequence = buildSpannedString {
        append("查看完整版")
        append(SpanHelper.createSpan("《服务协议》",
            AgreementSpan(serviceAgreementUrl, ContextCompat.getColor(context, R.color.privacy_link), "服务协议")
        ))
        append("和")
        append(SpanHelper.createSpan("《隐私协议》",
            AgreementSpan(privacyPolicyUrl, ContextCompat.getColor(context, R.color.privacy_link), "隐私协议")
        ))
    }
}
