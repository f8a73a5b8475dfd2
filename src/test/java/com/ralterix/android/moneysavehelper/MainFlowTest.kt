/*
 * Covers main-activity flows: tab switching with its per-tab insert ads, the privacy consent
 * dialog in its strict path (tick needed) and its default path, and the VIP offer chain. launch
 * goes through the manifest's launch intent, so it also checks that MainActivity is the launcher
 * and that the application is App. umeng counts analytics inits in AppManager: consent must raise
 * it by exactly one, and refusal must leave it unchanged.
 */
package com.ralterix.android.moneysavehelper

import android.app.Dialog
import android.content.ContextWrapper
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.phone580.fzsproductsdk.ui.fragment.LifeFragment
import com.phone580.fzsproductsdk.util.AppManager
import com.ralterix.android.ad.core.VipChain
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity
import com.ralterix.android.moneysavehelper.ui.screen.FragmentTabOrder
import com.ralterix.android.moneysavehelper.ui.screen.FragmentTabTwo
import com.ralterix.android.repository.datastore.LoginDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class MainFlowTest : AppTestBase() {
    /**
     * With agreed = false, consent stays unset, so the privacy dialog appears on start.
     */
    private fun launch(agreed: Boolean = true): MainActivity {
        if (agreed) AdLocalCache.setPrivacyAgree(true)
        val app = RuntimeEnvironment.getApplication()
        val entry = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(app is App && entry.component!!.className == MainActivity::class.java.name)
        return Robolectric.buildActivity(MainActivity::class.java, entry).setup().get()
    }

    /**
     * The newest showing dialog that contains the given view id; the default btn_disagree selects
     * the privacy dialog.
     */
    private fun top(id: Int = R.id.btn_disagree) = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
    /**
     * Idles 600 ms after the click so posted work settles before the next check.
     */
    private fun Dialog.tap(id: Int) = findViewById<View>(id).let { it.performClick(); idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    /**
     * Counts every insert dialog ever shown for this activity, dismissed or not, so the count only
     * grows.
     */
    private fun inserts(a: MainActivity) = ShadowDialog.getShownDialogs()
        .count { it.findViewById<View>(R.id.insert_ad_image) != null && (it.context as ContextWrapper).baseContext == a }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun token() = GlobalContext.get().get<LoginDataStore>().token()
    private val umeng get() = AppManager.getAppManager().umengInitCount

    @Test
    fun mainTabsSwitchPagesAndLoadInsertAdOnFirstShow() {
        val a = launch()
        val bar = a.binding.tabBar
        assertEquals(listOf("生活权益", "订单", "设置"), texts(bar))
        val selected = { (0..2).map { bar.getChildAt(it).findViewById<TextView>(R.id.tv_tab_title).isSelected } }
        assertEquals(listOf(true, false, false), selected())
        // Two insert dialogs on first show, then one more when tab 1 is first shown. Visiting tabs
        // 0, 1 and 2 ends at four, so only tab 2's first showing adds one.
        waitFor { inserts(a) == 2 }
        bar.getChildAt(1).performClick()
        assertEquals(1, a.binding.viewPager.currentItem)
        assertEquals(listOf(false, true, false), selected())
        waitFor { inserts(a) == 3 }
        bar.getChildAt(0).performClick()
        bar.getChildAt(1).performClick()
        bar.getChildAt(2).performClick()
        assertEquals(listOf(false, false, true), selected())
        waitFor { inserts(a) >= 4 }
        // Ten looper runs with real sleeps give any extra insert time to appear before the exact
        // count of four.
        repeat(10) { idle(); Thread.sleep(20) }
        assertEquals(4, inserts(a))
        val frags = a.supportFragmentManager.fragments
        assertTrue(frags[0] is LifeFragment && frags[1] is FragmentTabOrder && frags[2] is FragmentTabTwo)
    }

    @Test
    fun privacyConsentStrictModeNeedsTickThenLogsInAndInitsAnalytics() {
        val before = umeng
        val a = launch(false)
        var d = top()
        assertEquals("温馨提示", d.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(d.findViewById<TextView>(R.id.tv_content).text.contains("省钱助手”!(10001)"))
        val links = d.findViewById<TextView>(R.id.tv_agreement)
        (links.text as Spanned).getSpans(0, links.length(), ClickableSpan::class.java)[1].onClick(links)
        val browse = shadowOf(a).nextStartedActivity
        assertEquals(SimpleBrowserActivity::class.java.name, browse.component!!.className)
        assertEquals(a.getString(R.string.privacy_policy_url), browse.getStringExtra("url"))
        // The first refusal closes this dialog and opens another, fetched again with top().
        d.tap(R.id.btn_disagree)
        assertFalse(d.isShowing)
        d = top()
        // Agreeing without the tick only shows a toast: the dialog stays, consent is not stored
        // and umeng is unchanged.
        d.tap(R.id.btn_agree)
        assertEquals("请先阅读并同意协议", toast())
        assertTrue(d.isShowing)
        assertFalse(AdLocalCache.isPrivacyAgree())
        assertEquals(before, umeng)
        // With the tick set, agreeing stores consent and raises umeng by one; the login that
        // follows leads to a token.
        d.tap(R.id.cb_agree)
        d.tap(R.id.btn_agree)
        assertFalse(d.isShowing)
        assertTrue(AdLocalCache.isPrivacyAgree())
        assertEquals(before + 1, umeng)
        waitFor { token() != null }
        assertFalse(a.isFinishing)
    }

    @Test
    fun privacySecondRefusalExitsAndDefaultAgreeWorks() {
        val before = umeng
        val a = launch(false)
        // The first refusal keeps the activity; the second finishes it, with nothing stored and no
        // analytics init.
        top().tap(R.id.btn_disagree)
        assertFalse(a.isFinishing)
        top().tap(R.id.btn_disagree)
        assertTrue(a.isFinishing)
        assertFalse(AdLocalCache.isPrivacyAgree())
        assertEquals(before, umeng)
        // On this second launch, agreeing works without tapping cb_agree, unlike the strict case
        // above.
        launch(false)
        val d = top()
        d.tap(R.id.btn_agree)
        assertFalse(d.isShowing)
        assertTrue(AdLocalCache.isPrivacyAgree())
        assertEquals(before + 1, umeng)
        waitFor { token() != null }
    }

    @Test
    fun vipOfferConfirmClaimsCancelSupportsCloseMovesOn() {
        // Each row pairs a button with its expected toast. btn_close expects null, so no toast may
        // appear.
        for ((button, text) in listOf(R.id.btn_confirm to "领取成功", R.id.btn_cancel to "支持成功", R.id.btn_close to null)) {
            // Reset so a toast from the previous row cannot satisfy this row's check.
            ShadowToast.reset()
            val a = launch()
            var moved = false
            // The lambda is the chain's next step, and every button must reach it after the dialog
            // closes.
            a.showVipDialog(VipChain(a, a) { moved = true })
            val d = top(R.id.btn_confirm)
            d.tap(button)
            waitFor { !d.isShowing && moved }
            assertEquals(text, toast())
        }
    }
}
