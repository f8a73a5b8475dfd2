/*
 * Fetches one random ad from the ad server through the AdApi that Koin provides, and shows it. A
 * feed ad is rendered into the caller's container; an insert ad is shown as a dialog over the
 * activity. Both loaders run in the activity's lifecycleScope, so destroying the activity cancels
 * the work. Every failure is logged through AdLogger, and an ad that cannot be fetched or shown is
 * skipped. The insert path loads its image on the IO dispatcher through AdSdk.imageLoader and
 * builds the dialog on the main thread only while the activity is still alive.
 */
package com.ralterix.android.ad.core

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ad.api.AdApi
import com.ralterix.android.ad.core.feed.FeedAd
import com.ralterix.android.ad.core.feed.LocalFeedAdRenderer
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.ad.utils.AdLogger
import com.ralterix.android.ad.utils.JumpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Loads ads from the ad server and shows them.
 */
object AdLoaders : KoinComponent {
    private const val TAG_FEED = "AdLoaders.Feed"
    private const val TAG_INSERT = "AdLoaders.Insert"

    /**
     * Asks the ad server for a feed ad and renders it into container.
     */
    fun loadFeedAd(activity: FragmentActivity, container: ViewGroup) {
        // AdApi is resolved on every call, so Koin must already be started; App.onCreate does
        // this.
        val adApi = get<AdApi>()
        activity.lifecycleScope.launch {
            try {
                val response = adApi.getRandomAdFeed(HashMap())
                val bean = response.data
                // A non-200 code and a missing body both mean there is no ad to show, so the
                // attempt ends after logging.
                if (response.code != 200 || bean == null) {
                    AdLogger.info(TAG_FEED, "no feed ad: code=${response.code} msg=${response.msg}")
                    return@launch
                }
                // The callbacks only log, so nothing else reacts to clicks, closing or render
                // results of the feed ad.
                LocalFeedAdRenderer(activity, container).render(FeedAd(bean), object : FeedRenderCallback {
                    override fun onAdClick(ad: Ad) {
                        AdLogger.info(TAG_FEED, "onAdClick")
                    }

                    override fun onAdClosed(ad: Ad) {
                        AdLogger.info(TAG_FEED, "onAdClosed")
                    }

                    override fun onAdRendered(ad: Ad, width: Int, height: Int) {
                        AdLogger.info(TAG_FEED, "onAdRendered ${width}x$height")
                    }

                    override fun onAdRenderFailed(ad: Ad, error: Exception) {
                        AdLogger.info(TAG_FEED, "onAdRenderFailed ${error.message}")
                    }
                })
            } catch (e: Exception) {
                // Any Exception thrown by the request or the renderer is logged here and does not
                // reach the scope.
                AdLogger.error(TAG_FEED, e)
            }
        }
    }

    /**
     * Same as loadInsertAd.
     */
    fun loadInterstitialAd(activity: FragmentActivity) {
        loadInsertAd(activity)
    }

    /**
     * Asks the ad server for an insert ad and shows its image over the screen in a dialog with a
     * close button; a tap on the image opens its link.
     */
    fun loadInsertAd(activity: FragmentActivity) {
        val adApi = get<AdApi>()
        activity.lifecycleScope.launch {
            try {
                val response = adApi.getRandomAdInsert(HashMap())
                val bean = response.data
                if (response.code != 200 || bean == null) {
                    AdLogger.info(TAG_INSERT, "no insert ad: code=${response.code} msg=${response.msg}")
                    return@launch
                }
                // A failed image load throws ImageLoadException, which is an Exception, so it
                // lands in the catch below and no dialog appears.
                val bitmap = withContext(Dispatchers.IO) {
                    AdSdk.imageLoader.loadBitmap(activity, bean.imgUrl)
                }
                // The image load suspends, so the activity may have finished in the meantime, and
                // showing a Dialog on a finishing or destroyed activity can throw. In that case
                // the ad is dropped.
                if (activity.isFinishing || activity.isDestroyed) return@launch
                showInsertDialog(activity, bean, bitmap)
            } catch (e: Exception) {
                AdLogger.error(TAG_INSERT, e)
            }
        }
    }

    private fun showInsertDialog(activity: FragmentActivity, bean: InsertBean, bitmap: Bitmap?) {
        val dialog = Dialog(activity)
        // The title bar is removed so that the inflated layout is the whole dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The view is inflated with no parent because setContentView attaches it further down.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_insert_ad, null)
        val ivImage = view.findViewById<ImageView>(R.id.insert_ad_image)
        val ivClose = view.findViewById<View>(R.id.insert_ad_close)
        // The GIF flag is true only when imgUrl contains ".gif". A null imgUrl counts as not a
        // GIF.
        AdSdk.imageLoader.display(bitmap, ivImage, bean.imgUrl?.contains(".gif") ?: false)
        ivImage.setOnClickListener {
            // With no jump link, a tap does nothing and the dialog stays open.
            if (!bean.jumpUrl.isNullOrEmpty()) {
                dialog.dismiss()
                // A null jumpType is passed on as an empty string.
                JumpHelper.jump(activity, bean.jumpType ?: "", bean.jumpUrl)
            }
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        // A transparent window background leaves only the layout's own content visible around the
        // image.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        AdLogger.info(TAG_INSERT, "insert ad shown")
    }
}
