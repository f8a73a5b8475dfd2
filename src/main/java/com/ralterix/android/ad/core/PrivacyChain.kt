/*
 * The first start-up step. It moves straight to next once consent is stored; otherwise it asks the
 * listener for the privacy dialog and waits for agree or proceed.
 */
package com.ralterix.android.ad.core

import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.workflow.WorkFlows

/**
 * Privacy step: asks for consent until it is stored. One refusal asks again with the agree tips,
 * a second one exits the app.
 */
class PrivacyChain(
    private val listener: WorkFlows.Listener,
    private val next: () -> Unit,
) {
    /**
     * This counts refusals for this chain instance only, so a new chain starts again at zero. Only
     * the consent itself persists.
     */
    private var refusals = 0

    fun start() {
        if (AdLocalCache.isPrivacyAgree()) {
            next()
        } else {
            listener.showPrivacyDialog(this, false)
        }
    }

    /**
     * Stores consent, runs block, then moves on to the next step.
     */
    fun agree(block: () -> Unit) {
        AdLocalCache.setPrivacyAgree(true)
        block()
        next()
    }

    /**
     * Called when the dialog was refused (or closed without consent).
     */
    fun proceed() {
        // If consent is already stored, a refusal is ignored and the chain moves on.
        if (AdLocalCache.isPrivacyAgree()) {
            next()
            return
        }
        // The first refusal (count 1) shows the dialog again with the agree tips; the second
        // refusal (count 2) exits the app.
        refusals++
        if (refusals == 1) {
            listener.showPrivacyDialog(this, true)
        } else {
            listener.exitApp()
        }
    }
}
