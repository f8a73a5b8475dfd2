/*
 * Chains the privacy step into the VIP step: consent, whether given now or already stored, starts
 * VipChain. VipChain's own next is empty, so the flow ends after it. Both steps report to the same
 * listener.
 */
package com.ralterix.android.ad.workflow

import androidx.fragment.app.FragmentActivity
import com.ralterix.android.ad.core.PrivacyChain
import com.ralterix.android.ad.core.VipChain

/**
 * The start-up workflow: the privacy step, then the VIP step. Each step hands over to the next
 * when it is done.
 */
object WorkFlows {

    interface Listener {
        fun exitApp()

        fun showPrivacyDialog(chain: PrivacyChain, showAgreeTips: Boolean)

        fun showVipDialog(chain: VipChain)
    }

    fun start(activity: FragmentActivity, listener: Listener) {
        val vipChain = VipChain(activity, listener) {}
        PrivacyChain(listener) { vipChain.start() }.start()
    }
}
