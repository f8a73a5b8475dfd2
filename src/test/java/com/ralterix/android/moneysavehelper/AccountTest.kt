/*
 * Covers the login life cycle: auto login with a stored mobile, the tourist fallback, code login
 * through UserLoginActivity, and account cancellation from PersonActivity. State is read from
 * three places: the Koin LoginDataStore (user flow and token), the App.login flag, and
 * LoginManager's lastBody, which sdkBody decrypts into JSON. Tests that stop BackendStub start a
 * new one on 18080, so the tests that follow and the class teardown find a running one.
 */
package com.ralterix.android.moneysavehelper

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.phone580.fzsproductsdk.ui.fragment.LoginManager
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.moneysavehelper.ui.screen.PersonActivity
import com.ralterix.android.moneysavehelper.ui.screen.UserLoginActivity
import com.ralterix.android.repository.datastore.LoginDataStore
import com.ralterix.android.repository.repo.login.LoginRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStub
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AccountTest : AppTestBase() {
    /**
     * A getter, so each access looks the store up in the current Koin context, which is rebuilt
     * for every test.
     */
    private val store get() = GlobalContext.get().get<LoginDataStore>()
    private val app get() = RuntimeEnvironment.getApplication() as App
    private fun user() = runBlocking { store.userInfoFlow().first() }
    /**
     * False when no user is stored, as well as for a nickname without the tourist prefix.
     */
    private fun guest() = user()?.nickname?.startsWith("游客") == true
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).also { AdLocalCache.setPrivacyAgree(true) }.setup()
    /**
     * Depth-first search for the first TextView whose whole text equals t; null if none matches.
     */
    private fun find(v: View, t: String): View? = if (v is TextView && v.text.toString() == t) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), t) } }
    /**
     * Takes the last showing dialog containing t, so the newest wins when several are open; throws
     * NoSuchElementException when none matches.
     */
    private fun dialog(t: String) = ShadowDialog.getShownDialogs().last { it.isShowing && t in texts(it.window!!.decorView) }
    private fun tab(m: MainActivity, i: Int): View {
        m.binding.tabBar.getChildAt(i).performClick()
        // Returns the tab fragment's user area after the click selected it; requireView throws if
        // that fragment has no view yet.
        return m.tabFragments[i].requireView().findViewById(R.id.layout_user)
    }
    /**
     * Reverses the body LoginManager last received: Base64, then AES/CBC/PKCS5Padding with the
     * fixed key and IV, then JSON parsing.
     */
    private fun sdkBody(): JsonObject {
        val d = Base64.getDecoder()
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(Cipher.DECRYPT_MODE, SecretKeySpec(d.decode("UECVXxYLCA24Y8o9X3JFsW=="), "AES"), IvParameterSpec(d.decode("YjvxOHpDO7TVXSg6Nfa7OL==")))
        return Gson().fromJson(String(c.doFinal(d.decode(LoginManager.getInstance().lastBody))), JsonObject::class.java)
    }

    @Test
    fun startAutoLogsInStoredMobileAndNewIntentLogsInAsTouristOnFirstTab() {
        store.saveMobile("13800138000")
        // Taken before launch, so the timestamp the SDK received cannot be older than t0.
        val t0 = System.currentTimeMillis()
        val c = launch()
        val m = c.get()
        // No waitFor here: the test expects the stored-mobile login to be done once setup() has
        // returned.
        assertTrue(app.login)
        assertEquals("13800138000", sdkBody()["custno"].asString)
        assertTrue(sdkBody()["timestamp"].asString.toLong() >= t0)
        tab(m, 2)
        assertEquals(2, m.binding.viewPager.currentItem)
        // A new intent to the running activity brings the pager back to tab 0 and ends in a
        // tourist login, so the stored mobile becomes null.
        c.newIntent(Intent(m, MainActivity::class.java))
        assertEquals(0, m.binding.viewPager.currentItem)
        waitFor { guest() }
        assertNull(user()!!.mobile)
    }

    @Test
    fun startWithoutElevenDigitMobileLogsInAsTouristAndShowsFailure() {
        // Ten digits, so no mobile login happens: lastBody stays the one captured before launch
        // and app.login stays false.
        store.saveMobile("1380013800")
        val sdk = LoginManager.getInstance().lastBody
        launch()
        waitFor { guest() }
        assertFalse(app.login)
        assertEquals(sdk, LoginManager.getInstance().lastBody)
        // With the store cleared and BackendStub stopped, the tourist login request cannot succeed
        // and the error toast appears. The finally block restarts the stub even when waitFor
        // throws.
        store.clear()
        backend.stop()
        try {
            launch()
            waitFor { toast() == "游客登录Error" }
        } finally {
            backend = BackendStub.start(18080)
        }
    }

    @Test
    fun settingsUserAreaOpensPhoneLogin() {
        val m = launch().get()
        waitFor { guest() }
        tab(m, 2).performClick()
        val a = Robolectric.buildActivity(UserLoginActivity::class.java, shadowOf(m).nextStartedActivity).setup().get()
        val b = a.binding
        val phone = "13912345678"
        // Ten digits keep the button disabled. Ten digits plus a space make eleven characters and
        // enable it, yet sending is refused with the invalid-number toast, so enabling and
        // validating check different things.
        b.etPhone.setText("1391234567")
        assertFalse(b.btnSendCode.isEnabled)
        b.etPhone.setText("1391234567 ")
        assertTrue(b.btnSendCode.isEnabled)
        b.btnSendCode.performClick()
        assertEquals("手机号无效！", toast())
        b.etPhone.setText(phone)
        b.btnSendCode.performClick()
        // The countdown text appears only after a send that succeeded.
        waitFor { b.btnSendCode.text.endsWith("秒后获取") }
        assertEquals("验证码短信已发送！", toast())
        val code = backend.codeFor(phone)!!
        // Five digits keep login disabled. The next line picks a six-digit code that is certain to
        // differ from the one BackendStub issued.
        b.etCode.setText("12345")
        assertFalse(b.btnLogin.isEnabled)
        b.etCode.setText(if (code == "000000") "111111" else "000000")
        assertTrue(b.btnLogin.isEnabled)
        // layoutAgree is tapped twice in all, so the correct-code login below runs with it back in
        // its first state and goes through the dialog whose 确定 button continues the login.
        b.layoutAgree.performClick()
        b.btnLogin.performClick()
        waitFor { toast() == "验证码错误" }
        b.layoutAgree.performClick()
        b.etCode.setText(code)
        b.btnLogin.performClick()
        find(dialog("温馨提示").window!!.decorView, "确定")!!.performClick()
        waitFor { a.isFinishing }
        assertEquals("登录成功", toast())
        assertEquals(phone, user()!!.mobile)
        assertTrue(app.login)
        assertEquals(phone, sdkBody()["custno"].asString)
    }

    @Test
    fun orderTabPersonPageCancelsAccountAfterCountdown() {
        val phone = "13700001111"
        val r = GlobalContext.get().get<LoginRepository>()
        // Logs in through the repository without UI, using the code BackendStub issued; it is
        // called again later because the first cancel attempt fails.
        val login = { runBlocking { r.sendVerifyCode(phone).first(); r.phoneLogin(phone, backend.codeFor(phone)!!).first() } }
        login()
        val m = launch().get()
        tab(m, 1).performClick()
        val p = Robolectric.buildActivity(PersonActivity::class.java, shadowOf(m).nextStartedActivity).setup().get()
        // The nickname masks the middle four digits of the mobile.
        assertEquals(listOf("137****1111", phone), listOf(R.id.tv_nickname, R.id.tv_mobile).map { p.findViewById<TextView>(it).text.toString() })
        val cancel = p.findViewById<View>(R.id.btn_cancel_account)
        cancel.performClick()
        // Cancelling the question leaves the login in place.
        find(dialog("注销账号").window!!.decorView, "取消")!!.performClick()
        assertTrue(app.login)
        // Two clicks open two confirmation dialogs, collected in shown order as ok and again.
        cancel.performClick()
        cancel.performClick()
        val (ok, again) = ShadowDialog.getShownDialogs().filter { it.isShowing && "注销账号" in texts(it.window!!.decorView) }
            .map { it.findViewById<Button>(R.id.btn_confirm) }
        waitFor { ok.text.startsWith("确定(") }
        // The confirm button starts disabled with a countdown of 10, or 9 if one tick has already
        // passed.
        assertTrue(ok.text.toString(), ok.text.matches(Regex("确定\\((10|9)\\)")) && !ok.isEnabled)
        // Gives both countdowns up to 15 s of real time to finish.
        waitFor(15000) { ok.isEnabled && again.isEnabled }
        // The restarted stub answers the first confirm with 未登录, while the local token and login
        // flag stay. After a fresh login, the second dialog's confirm succeeds.
        backend.stop()
        backend = BackendStub.start(18080)
        ok.performClick()
        waitFor { toast() == "未登录" }
        assertTrue(app.login && store.token() != null)
        login()
        again.performClick()
        waitFor { toast() == "您的帐户已注销！" }
        // A successful cancellation clears the app flag, the SDK login and the token, then starts
        // MainActivity.
        assertFalse(app.login || LoginManager.getInstance().isLoggedIn)
        assertNull(store.token())
        assertEquals(MainActivity::class.java.name, shadowOf(p).nextStartedActivity.component!!.className)
    }
}
