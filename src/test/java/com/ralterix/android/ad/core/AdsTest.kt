/*
 * Exercises ad display under Robolectric. The first two tests launch MainActivity with consent
 * already stored and watch the feed and insert ads it loads by itself. The third calls
 * LocalFeedAdRenderer directly with hand-built FeedBean data. Small helpers read results from
 * Robolectric shadows: the main looper is advanced in 600 ms steps, the "AdLoaders.Feed" log tag
 * records which callbacks ran, and the next started activity shows where a click went. Images come
 * from the BackendStub that AppTestBase starts on port 18080 for each class.
 */
package com.ralterix.android.ad.core

import android.content.ContextWrapper
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.ralterix.android.ad.core.feed.FeedAd
import com.ralterix.android.ad.core.feed.LocalFeedAdRenderer
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.moneysavehelper.AppTestBase
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

class AdsTest : AppTestBase() {
    private fun launch(): MainActivity {
        // Stored before setup() so the activity starts past the privacy prompt; MainFlowTest's
        // launch(false) shows that a consent dialog appears otherwise.
        AdLocalCache.setPrivacyAgree(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    /**
     * Prefix match, so any text after the callback name in a log message is ignored.
     */
    private fun logged(msg: String) = ShadowLog.getLogsForTag("AdLoaders.Feed").any { it.msg.startsWith(msg) }
    /**
     * Null when no activity was started. Otherwise it asserts the target is SimpleBrowserActivity
     * and returns its "url" extra, so callers can tell "no jump" from a jump.
     */
    private fun jumped(a: MainActivity) = shadowOf(a).nextStartedActivity?.run {
        assertEquals(SimpleBrowserActivity::class.java.name, component!!.className); getStringExtra("url")
    }
    /**
     * Always top, middle, bottom in that order, so index 2 below is the bottom image.
     */
    private fun images(ad: View) = listOf(R.id.iv_top, R.id.iv_middle, R.id.iv_bottom).map { ad.findViewById<ImageView>(it) }

    @Test
    fun feedAdShowsThreeImagesJumpsAndClosesAfterAsking() {
        val a = launch()
        // requireView throws if the fragment tagged "f1" has no view yet, so the lookup happens
        // only after setup() has run.
        val box = a.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
            .findViewById<ViewGroup>(R.id.feed_ad_container)
        // Waits for both the child view and the onAdRendered log; the drawable check on the next
        // lines relies on rendering having finished.
        waitFor { box.childCount == 1 && logged("onAdRendered") }
        val ad = box.getChildAt(0)
        assertTrue(images(ad).all { it.drawable != null })
        ad.performClick()
        assertTrue(logged("onAdClick"))
        images(ad)[2].performClick()
        assertTrue(jumped(a)!!.startsWith("https://example.com/ads/feed-"))
        val close = ad.findViewById<View>(R.id.iv_close)
        close.performClick()
        // Closing asks first through an AlertDialog. The negative button keeps the ad and logs no
        // onAdClosed; the positive one removes the child and logs it. idle() after each button
        // lets the posted dismissal work run.
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("确定关闭广告吗？", shadowOf(ask).message)
        ask.getButton(BUTTON_NEGATIVE).performClick(); idle()
        assertEquals(1, box.childCount)
        assertFalse(logged("onAdClosed"))
        // The same close view is reused; the second question is a new dialog, fetched again as the
        // latest one.
        close.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick(); idle()
        assertEquals(0, box.childCount)
        assertTrue(logged("onAdClosed"))
    }

    @Test
    fun insertAdShowsOverScreenClosesAndItsClickJumps() {
        val a = launch()
        // Counts only showing dialogs that hold the insert image and whose context wraps this
        // activity, so dialogs tied to any other activity are ignored.
        val shown = { ShadowDialog.getShownDialogs().filter {
            it.isShowing && it.findViewById<View>(R.id.insert_ad_image) != null && (it.context as ContextWrapper).baseContext == a } }
        waitFor { shown().size == 2 }
        // first and second follow the list order of getShownDialogs.
        val (first, second) = shown()
        assertTrue(first.findViewById<ImageView>(R.id.insert_ad_image).drawable != null)
        // The close button dismisses without starting anything; the image click on the second
        // dialog dismisses it and opens the browser.
        first.findViewById<View>(R.id.insert_ad_close).performClick()
        assertFalse(first.isShowing)
        assertNull(jumped(a))
        second.findViewById<View>(R.id.insert_ad_image).performClick()
        assertFalse(second.isShowing)
        assertTrue(jumped(a)!!.startsWith("https://example.com/ads/insert-"))
    }

    @Test
    fun feedAdWithAFailedImageOrAGoneHostStaysEmptyAndNoLinkMeansNoJump() {
        val a = launch()
        // A second host activity, destroyed right after its render call, to see what happens when
        // the host is gone.
        val gone = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val img = "http://127.0.0.1:18080/img/"
        val calls = mutableListOf<String>()
        val cb = object : FeedRenderCallback {
            override fun onAdClick(ad: Ad) { calls += "click" }
            override fun onAdClosed(ad: Ad) { calls += "closed" }
            override fun onAdRendered(ad: Ad, width: Int, height: Int) { calls += "rendered" }
            override fun onAdRenderFailed(ad: Ad, error: Exception) { calls += "failed" }
        }
        // Three containers: broken gets a missing middle image, plain gets only image URLs, and
        // dead sits in the host that is destroyed below. LayoutParams(-1, -2) is match_parent
        // width and wrap_content height.
        val (broken, plain, dead) = listOf(a, a, gone.get()).map { h -> FrameLayout(h).also { h.addContentView(it, ViewGroup.LayoutParams(-1, -2)) } }
        LocalFeedAdRenderer(a, broken).render(FeedAd(FeedBean(img + "red.png", img + "missing.png", img + "blue.png", "1", "x")), cb)
        LocalFeedAdRenderer(a, plain).render(FeedAd(FeedBean(img + "red.png", img + "green.png", img + "blue.png")), cb)
        LocalFeedAdRenderer(gone.get(), dead).render(FeedAd(FeedBean(img + "red.png", img + "green.png", img + "blue.png")), cb)
        // Destroyed after render() was called, so its render is still in flight when the host goes
        // away.
        gone.pause().stop().destroy()
        waitFor { calls.size >= 2 }
        // After two callbacks, a further 200 ms of real time and a looper run give a late third
        // callback from dead the chance to show up in the exact assertion below.
        Thread.sleep(200); idle()
        // Sorted because the two renders finish in any order. Exactly two entries means the
        // destroyed host produced no callback at all.
        assertEquals(listOf("failed", "rendered"), calls.sorted())
        assertEquals(listOf(0, 0), listOf(broken.childCount, dead.childCount))
        // plain's bean has no fields beyond the three images, and its bottom-image click starts
        // nothing.
        images(plain.getChildAt(0))[2].performClick()
        assertNull(jumped(a))
    }
}
