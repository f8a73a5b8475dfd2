/*
 * The second start-up step. When AdLocalCache's VIP flag is set, the chain hands itself to the
 * listener's VIP dialog; otherwise it moves straight to next. The dialog then calls claim or
 * support, or calls proceed to finish. claim and support post a behavior together with the
 * business id to the ad server on the IO dispatcher, then deliver the result code on the main
 * thread. The report coroutine lives in the activity's lifecycleScope, so destroying the activity
 * drops the callback.
 */
package com.ralterix.android.ad.core

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ad.api.AdApi
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.utils.AdLogger
import com.ralterix.android.ad.workflow.WorkFlows
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * VIP step: shows the VIP dialog when AdLocalCache's VIP flag is set, and reports the user's
 * choice to the ad server.
 */
class VipChain(
    private val activity: FragmentActivity,
    private val listener: WorkFlows.Listener,
    private val next: () -> Unit,
) : KoinComponent {

    fun start() {
        if (AdLocalCache.isVipDialogShowed()) {
            listener.showVipDialog(this)
        } else {
            next()
        }
    }

    /**
     * Reports "claim"; callback gets the server's code on the main thread. With autoProceed the
     * chain also moves on after a code 200.
     */
    fun claim(callback: (Int) -> Unit, autoProceed: Boolean) {
        report("claim", callback, autoProceed)
    }

    /**
     * Reports "support"; same contract as claim.
     */
    fun support(callback: (Int) -> Unit, autoProceed: Boolean) {
        report("support", callback, autoProceed)
    }

    /**
     * Ends this step and moves on.
     */
    fun proceed() {
        next()
    }

    private fun report(behavior: String, callback: (Int) -> Unit, autoProceed: Boolean) {
        val adApi = get<AdApi>()
        // The coroutine is launched on Main so that callback and proceed run on the UI thread;
        // only the request itself moves to IO.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val code = withContext(Dispatchers.IO) {
                try {
                    val map = hashMapOf(
                        "behavior" to behavior,
                        "businessId" to AdConfigCache.businessId,
                    )
                    // Only the response code is used; the body is ignored.
                    adApi.reportBehavior(map).code
                } catch (e: Exception) {
                    AdLogger.error(TAG, e)
                    // Any failure becomes -1, so failures reach the callback as a code rather than
                    // as an exception.
                    CODE_FAILED
                }
            }
            callback(code)
            // A failed request (-1) or any other non-200 code leaves the chain on this step, and
            // the dialog decides what happens next.
            if (autoProceed && code == 200) {
                proceed()
            }
        }
    }

    private companion object {
        const val TAG = "VipChain"

        /** Passed to the callback when the request itself failed. */
        const val CODE_FAILED = -1
    }
}
