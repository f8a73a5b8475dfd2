/*
 * Renders a feed ad built from three stacked images into a given container. render hands the ad to
 * renderFeedAd, which inflates the layout, sets up the click, jump and close listeners, then loads
 * the three images in parallel off the main thread. Only after every image has loaded is the view
 * swapped into the container and the images shown. The callback then gets the rendered size, or a
 * render failure if anything threw. All of this runs in hostScope, so when that scope is cancelled
 * the work stops without a callback.
 */
package com.ralterix.android.ad.core.feed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.ad.core.Ad
import com.ralterix.android.ad.core.AdRenderer
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.FeedRenderCallback
import com.ralterix.android.ad.core.R
import com.ralterix.android.ad.utils.AdLogger
import com.ralterix.android.ad.utils.DialogHelper
import com.ralterix.android.ad.utils.JumpHelper
import com.ralterix.android.ad.utils.ViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LocalFeedAdRenderer(
    private val activity: Activity,
    private val adContainer: ViewGroup
) : AdRenderer {

    /**
     * The host activity's scope where it has one, so image loading and the render report are
     * cancelled when the activity is destroyed.
     */
    private val hostScope by lazy { (activity as? LifecycleOwner)?.lifecycleScope ?: ProcessLifecycleOwner.get().lifecycleScope }

    override fun render(ad: Ad, renderCallback: FeedRenderCallback) {
        // Any Ad that isn't a FeedAd makes this cast throw ClassCastException before anything is
        // inflated.
        renderFeedAd(ad as FeedAd, renderCallback)
    }

    /**
     * 判断宿主页面或者容器是否正在销毁.
     */
    private fun isHostFinishing(viewGroup: View): Boolean {
        // Checks the constructor's activity, not the view's own context; the context only decides
        // whether the check applies at all.
        return viewGroup.context is Activity && activity.isFinishing
    }

    /**
     * 渲染信息流广告
     */
    fun renderFeedAd(feedAd: FeedAd, renderCallback: FeedRenderCallback) {
        // Inflated with no parent, so the view stays detached until every image has loaded.
        val feedAdView = LayoutInflater.from(activity).inflate(R.layout.layout_feed_ad, null)
        feedAd.feedAdView = feedAdView
        val bean = feedAd.bean

        val ivTop = feedAdView.findViewById<ImageView>(R.id.iv_top)
        val ivMiddle = feedAdView.findViewById<ImageView>(R.id.iv_middle)
        val ivBottom = feedAdView.findViewById<ImageView>(R.id.iv_bottom)
        val ivClose = feedAdView.findViewById<View>(R.id.iv_close)

        // Clicks on ivBottom and ivClose go to their own listeners and do not report onAdClick.
        feedAdView.setOnClickListener {
            renderCallback.onAdClick(feedAd)
        }

        //点击广告跳过去
        ivBottom.setOnClickListener {
            if (!bean.jumpUrl.isNullOrEmpty()) {
                // A null jumpType is passed on as an empty string.
                JumpHelper.jump(activity, bean.jumpType ?: "", bean.jumpUrl ?: "")
            }
        }

        //关闭广告的交互
        ivClose.setOnClickListener {
            DialogHelper.show(activity) {
                // When the activity is finishing, the container is left untouched and no
                // onAdClosed is sent.
                if (isHostFinishing(adContainer)) return@show
                adContainer.removeAllViews()
                renderCallback.onAdClosed(feedAd)
            }
        }

        hostScope.launch(Dispatchers.Main) {
            // All three loads start at once on IO; the code after awaitAll resumes on Main, where
            // views may be changed.
            val topDef = async(Dispatchers.IO) { AdSdk.imageLoader.loadBitmap(activity, bean.topUrl) }
            val middleDef = async(Dispatchers.IO) { AdSdk.imageLoader.loadBitmap(activity, bean.url) }
            val bottomDef = async(Dispatchers.IO) { AdSdk.imageLoader.loadBitmap(activity, bean.bottomUrl) }
            try {
                AdLogger.info("CJAdSdk.AdLoad.Feed", "start to download images from FeedAdBean.")
                // awaitAll throws on the first failed load, so nothing is added to the container
                // and the callback gets onAdRenderFailed instead of onAdRendered.
                val bitmaps = awaitAll(topDef, middleDef, bottomDef)
                AdLogger.info("CJAdSdk.AdLoad.Feed", "download images from FeedAdBean completed .")
                adContainer.visibility = View.VISIBLE
                // Clears any earlier ad so only this view remains in the container.
                adContainer.removeAllViews()
                ViewHelper.prepareView(feedAdView)
                adContainer.addView(feedAdView)

                // Indices follow the awaitAll argument order. GIF mode is a plain substring test:
                // "a.gif?x=1" gives true, and a null URL gives false.
                AdSdk.imageLoader.display(bitmaps.getOrNull(0), ivTop, bean.topUrl?.contains(".gif") ?: false)
                AdSdk.imageLoader.display(bitmaps.getOrNull(1), ivMiddle, bean.url?.contains(".gif") ?: false)
                AdSdk.imageLoader.display(bitmaps.getOrNull(2), ivBottom, bean.bottomUrl?.contains(".gif") ?: false)
                // Width and height are read after this pause; read right after addView they may
                // still hold pre-layout values such as 0.
                delay(350)
                renderCallback.onAdRendered(feedAd, adContainer.width, adContainer.height)
            } catch (e: Exception) {
                AdLogger.error("CJAdSdk.AdLoad.Feed", e)
                // Cancelling hostScope lands here as a CancellationException; isActive is then
                // false, so no failure callback is sent.
                if (isActive) renderCallback.onAdRenderFailed(feedAd, e)
            }

        }
    }

}
