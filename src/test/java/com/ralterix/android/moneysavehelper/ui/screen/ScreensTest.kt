/*
 * Checks the secondary screens: the order and settings tabs in both logged-out and logged-in
 * states, the skill tab hosted on its own, and several standalone activities. Most checks follow
 * one pattern: click a view, then read the next started intent with started or browser, which
 * consume it. Pages that fill in from BackendStub or load a feed ad are awaited with waitFor.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.provider.MediaStore.Images.Media
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.phone580.fzsproductsdk.ui.activity.OrderListActivity
import com.phone580.fzsproductsdk.ui.fragment.LifeFragment
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.moneysavehelper.AppTestBase
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.ActivityAboutUsBinding
import com.ralterix.android.moneysavehelper.databinding.ActivityContactServiceBinding
import com.ralterix.android.moneysavehelper.databinding.LayoutTitleBarBinding
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity
import com.ralterix.android.repository.datastore.LoginDataStore
import com.ralterix.android.repository.network.api.model.LoginResponse
import com.ralterix.android.repository.network.api.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.reflect.KClass

class ScreensTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun main(): MainActivity {
        AdLocalCache.setPrivacyAgree(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Reified so the wait can test for a resumed fragment of type F; single() throws if there is
     * not exactly one.
     */
    private inline fun <reified F : Fragment> tab(a: MainActivity, i: Int): F {
        a.binding.tabBar.getChildAt(i).performClick()
        waitFor { a.supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return a.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /**
     * Consumes the next started intent and asserts its target class; it throws if nothing was
     * started.
     */
    private fun started(a: Activity, c: KClass<*>): Intent =
        shadowOf(a).nextStartedActivity.also { assertEquals(c.java.name, it.component!!.className) }

    private fun browser(a: Activity, url: String, title: String) {
        val i = started(a, SimpleBrowserActivity::class)
        assertEquals(url, i.getStringExtra("url"))
        assertEquals(title, i.getStringExtra("title"))
    }

    private fun <T : Activity> open(c: Class<T>, i: Intent? = null): T = Robolectric.buildActivity(c, i).setup().get()
    /**
     * The first child of the content frame is the inflated layout, which the view-binding classes
     * bind to.
     */
    private fun root(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    private fun bar(a: Activity) = LayoutTitleBarBinding.bind(a.findViewById(R.id.title_bar))
    private fun url(id: Int) = app.getString(id)

    @Test
    fun orderTabLoggedOutSendsUserToLoginAndRefusesOrders() {
        val a = main()
        val b = tab<FragmentTabOrder>(a, 1).binding
        // Logged out, the order row shows a toast and starts nothing, while the user area opens
        // the login screen.
        assertEquals("一键登录", b.tvNickname.text.toString())
        b.layoutOrder.performClick()
        assertEquals("暂未登录，请先登录", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
        b.layoutUser.performClick()
        started(a, UserLoginActivity::class)
        b.layoutCustomerService.performClick()
        browser(a, "https://webchat02.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=", "客服")
        // Waits until this tab's feed ad has been added.
        waitFor { b.feedAdContainer.childCount > 0 }
    }

    @Test
    fun storedUserSeesNicknameOrdersAndPersonPageOnBothTabs() {
        // Token "tk", mobile, nickname 小明 and a null third field; the user then counts as logged
        // in on both tabs.
        GlobalContext.get().get<LoginDataStore>()
            .saveLogin(LoginResponse("tk", UserInfo("13800000000", "小明", null)), false)
        val a = main()
        val b = tab<FragmentTabOrder>(a, 1).binding
        assertEquals("小明", b.tvNickname.text.toString())
        b.layoutUser.performClick()
        started(a, PersonActivity::class)
        b.layoutOrder.performClick()
        started(a, OrderListActivity::class)
        val s = tab<FragmentTabTwo>(a, 2).binding
        assertEquals("小明", s.tvNickname.text.toString())
        // On the settings tab, a stored user's click on the user area starts nothing, while on the
        // order tab it opens PersonActivity.
        s.layoutUser.performClick()
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun hostedSkillTabShowsLoginEntry() {
        val h = open(FragmentActivity::class.java)
        val f = FragmentTabSkill()
        // commitNow creates the view at once, so binding can be read on the next line.
        h.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        assertEquals("一键登录", f.binding.tvNickname.text.toString())
        f.binding.layoutUser.performClick()
        started(h, UserLoginActivity::class)
    }

    @Test
    fun settingsTabRowsOpenTheirPages() {
        val a = main()
        val b = tab<FragmentTabTwo>(a, 2).binding
        assertEquals("登录/注册", b.tvNickname.text.toString())
        // Each click's intent is consumed right away, so each check sees only that row's intent.
        mapOf(b.layoutUser to UserLoginActivity::class, b.itemOrders to OrderListActivity::class,
            b.itemContactService to ContactServiceActivity::class, b.itemUserReport to UserReportActivity::class,
            b.itemAboutUs to AboutUsActivity::class).forEach { (v, c) -> v.performClick(); started(a, c) }
        b.itemPrivacy.performClick()
        browser(a, url(R.string.privacy_policy_url), "隐私协议")
        b.itemAgreement.performClick()
        browser(a, url(R.string.user_agreement_url), "用户协议")
        waitFor { b.feedAdContainer.childCount > 0 }
    }

    @Test
    fun aboutUsShowsVersionLinksAndFilingFromBackend() {
        val u = open(AboutUsActivity::class.java)
        val b = ActivityAboutUsBinding.bind(root(u))
        assertEquals("关于我们", b.titleBar.tvTitle.text.toString())
        assertEquals(View.VISIBLE, b.llAccount.visibility)
        // The version text is "版本号:1.0.0 " followed by the channel string.
        assertEquals("版本号:1.0.0 " + url(R.string.channel), b.tvVersion.text.toString())
        b.tvUserAgreement.performClick()
        browser(u, url(R.string.user_agreement_url), "用户协议")
        b.tvPrivacyPolicy.performClick()
        browser(u, url(R.string.privacy_policy_url), "隐私政策")
        // The filing row is filled from BackendStub afterwards, so its child is awaited.
        waitFor { b.extraInfoLayout.childCount > 0 }
        assertEquals(listOf("备案号：京ICP备00000000号-1A"), texts(b.extraInfoLayout))
        b.extraInfoLayout.performClick()
        browser(u, "https://beian.miit.gov.cn/", "APP备案查询")
        b.titleBar.ivBack.performClick()
        assertTrue(u.isFinishing)
    }

    @Test
    fun contactServiceSavesQrWithoutLegacyStoragePermission() {
        val c = Robolectric.buildActivity(ContactServiceActivity::class.java).setup()
        val b = ActivityContactServiceBinding.bind(root(c.get()))
        val t = b.tvPermissionTitle.text as Spanned
        val span = t.getSpans(0, t.length, StyleSpan::class.java).single()
        // Exactly one StyleSpan: bold over characters 0 to 4 of the title.
        assertEquals(listOf(Typeface.BOLD, 0, 4), listOf(span.style, t.getSpanStart(span), t.getSpanEnd(span)))
        val store = shadowOf(c.get().contentResolver)
        b.btnSave.performClick()
        assertEquals("已保存到手机相册", ShadowToast.getTextOfLatestToast())
        // Saving requested no permission and made exactly one insert into external images with a
        // JPEG MIME type.
        assertNull(shadowOf(c.get()).lastRequestedPermission)
        val row = store.insertStatements.single()
        assertEquals(Media.EXTERNAL_CONTENT_URI, row.uri)
        assertEquals("image/jpeg", row.contentValues.getAsString(Media.MIME_TYPE))
        // Forcing the tip visible and then pausing and resuming shows that resume hides it again.
        b.llPermissionTip.visibility = View.VISIBLE
        c.pause().resume()
        assertEquals(View.GONE, b.llPermissionTip.visibility)
    }

    @Test
    fun myOrdersShowFourPagesAndTabsFollowClicksAndSwipes() {
        val o = open(MyOrderListAcitivity::class.java)
        val b = o.binding
        assertEquals("我的订单", b.titleBar.tvTitle.text.toString())
        for (p in listOf(o.pageview1.listView, o.pageview2.listView, o.pageview3.listView, o.pageview4.listView)) {
            // Each of the four pages has 11 rows with the empty view hidden, and row 10 carries
            // the sample texts.
            assertEquals(11, p.adapter.count)
            assertEquals(View.GONE, p.emptyView.visibility)
            assertTrue(texts(p.adapter.getView(10, null, p)).containsAll(listOf("Title", "有效", "￥10.3")))
        }
        val tabs = listOf(b.tab1, b.tab2, b.tab3, b.tab4)
        val on = o.getColor(R.color.tab_text_selected)
        // A tab counts as selected when its text colour equals tab_text_selected; exactly one
        // index is expected.
        fun selected() = tabs.indices.filter { tabs[it].currentTextColor == on }
        assertEquals(listOf(0), selected())
        b.tab3.performClick()
        assertEquals(listOf(2), selected())
        assertEquals(2, b.viewPager.currentItem)
        // Setting currentItem stands for a swipe, and the tab colours must follow it.
        b.viewPager.currentItem = 1
        assertEquals(listOf(1), selected())
        b.titleBar.ivBack.performClick()
        assertTrue(o.isFinishing)
    }

    @Test
    fun sdkTestScreenTabsShowTheirPages() {
        val s = open(FengweiSDKTest::class.java)
        val t = s.findViewById<TabLayout>(R.id.tab_main)
        assertEquals(listOf("生活", "抖音", "测试"), (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() })
        // Each selected tab must resume a fragment of the matching class.
        listOf(LifeFragment::class, FragmentTabOne::class, FragmentTabTwo::class).forEachIndexed { i, c ->
            t.getTabAt(i)!!.select()
            waitFor { s.supportFragmentManager.fragments.any { c.isInstance(it) && it.isResumed } }
        }
    }

    @Test
    fun browserPageShowsTitleLoadsUrlAndClosesOnBack() {
        SimpleBrowserActivity.start(app, "http://127.0.0.1:18080/a.html", "标题")
        val i = shadowOf(app).nextStartedActivity
        // Started from the application context, so the intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue(i.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val w = open(SimpleBrowserActivity::class.java, i)
        assertEquals("标题", bar(w).tvTitle.text.toString())
        // The WebView shadow records the last URL passed to loadUrl.
        assertEquals("http://127.0.0.1:18080/a.html", shadowOf(w.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        bar(w).ivBack.performClick()
        assertTrue(w.isFinishing)
    }

    @Test
    fun userReportPageShowsTitleAndClosesOnBack() {
        val r = open(UserReportActivity::class.java)
        assertEquals("用户举报", bar(r).tvTitle.text.toString())
        bar(r).ivBack.performClick()
        assertTrue(r.isFinishing)
    }
}
