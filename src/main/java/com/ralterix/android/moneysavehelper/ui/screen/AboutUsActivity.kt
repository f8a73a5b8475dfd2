/*
 * Shows the about screen: a title bar, the version line with the app channel, two link views, and
 * a footer whose business info opens in the in-app browser. onCreate must inflate the binding and
 * read the App instance before initViewComponent runs, since every handler uses both. What the two
 * link views do depends on FeatureToggles. When it is enabled, they open their pages in
 * SimpleBrowserActivity. When it is off, they ask for confirmation and then log out or delete the
 * account through LoginRepository, clear the app's login flag and LoginManager's user, and start
 * MainActivity.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.ralterix.android.ad.utils.StatusBarHelper
import com.ralterix.android.extrainfo.ExtraInfoLayoutMediator
import com.ralterix.android.moneysavehelper.App
import com.ralterix.android.moneysavehelper.AppInfo
import com.ralterix.android.moneysavehelper.databinding.ActivityAboutUsBinding
import com.ralterix.android.moneysavehelper.extensions.FeatureToggles
import com.ralterix.android.moneysavehelper.ui.BaseActivity
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity
import com.ralterix.android.moneysavehelper.utils.DefaultPreferences
import com.ralterix.android.moneysavehelper.utils.UrlProvider
import com.ralterix.android.moneysavehelper.views.ConfirmPopupWindow
import com.ralterix.android.repository.network.NetworkResult
import com.ralterix.android.repository.network.toNetworkResult
import com.ralterix.android.repository.repo.login.LoginRepository
import com.phone580.fzsproductsdk.ui.fragment.LoginManager

import kotlinx.coroutines.launch

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class AboutUsActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutUsBinding
    private val appInfo: AppInfo by inject()
    /**
     * Set in onCreate from the application object; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mApp: App

    /**
     * Resolved from Koin as soon as the activity is constructed, while appInfo is looked up lazily
     * on first access.
     */
    private val loginRepository: LoginRepository = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setup(this)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mApp = application as App

        initViewComponent()
    }

    fun initViewComponent() {
        // 标题栏
        binding.titleBar.tvTitle.text = "关于我们"
        binding.titleBar.ivBack.setOnClickListener { this.onBackClick(it) }

        // The account row is hidden only for a logged-out user with the toggle off; a logged-in
        // user always sees it.
        if (!mApp.isLoggedIn()) {
            if (FeatureToggles.isEnabled()) {
                binding.llAccount.visibility = View.VISIBLE
            } else {
                // 隐藏
                binding.llAccount.visibility = View.GONE
            }
        } else {
            binding.llAccount.visibility = View.VISIBLE
        }

        // The version number is fixed text and only the channel varies, e.g. a channel of "store"
        // gives "版本号:1.0.0 store".
        binding.tvVersion.text = "版本号:1.0.0 " + appInfo.channel

        binding.tvUserAgreement.setOnClickListener {
            onUserAgreementClick(it)
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            onPrivacyPolicyClick(it)
        }
        
        // Both keys fall back to an empty string when missing; the cast throws if a non-string
        // value was stored under either key.
        val projectId = DefaultPreferences.of(this).get("projectId", "") as String
        val appClient = DefaultPreferences.of(this).get("appClient", "") as String
        val extraInfoLayoutMediator = ExtraInfoLayoutMediator(binding.extraInfoLayout)
        // The mediator runs its work in the activity's lifecycle scope; a business info whose link
        // is null opens the browser with an empty URL.
        extraInfoLayoutMediator.attach(lifecycleScope, projectId, appClient) { businessInfo ->
            val link = businessInfo.link
            SimpleBrowserActivity.start(this, link ?: "", "APP备案查询")
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onUserAgreementClick(view: View) {
        // With the toggle on, this view opens the agreement page; with it off, the same tap asks
        // whether to log out instead.
        if (FeatureToggles.isEnabled()) {
            val url = UrlProvider.getUserAgreementUrl()
            SimpleBrowserActivity.start(this@AboutUsActivity, url, "用户协议")
        } else {
            // Declared lazy inside the method, so a fresh popup is built on every click, at the
            // moment show is called.
            val confirmPopupWindow by lazy {
                ConfirmPopupWindow.ConfirmPopupWindowBuilder.from(this@AboutUsActivity)
                    .setContent("是否退出登录？")
                    .setTitle("温馨提示")
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .setOnConfirmListener {
                        // The stored login is cleared off the click's thread, before the app's
                        // login state is cleared and MainActivity starts.
                        lifecycleScope.launch {
                            loginRepository.clearLoginData()
                            mApp.login = false
                            LoginManager.getInstance().userLogout()
                            // This method does not finish the activity after starting
                            // MainActivity.
                            startActivity(Intent(this@AboutUsActivity, MainActivity::class.java))
                        }
                    }
                    .build()
            }
            confirmPopupWindow.show()
        }
    }

    private fun onPrivacyPolicyClick(view: View) {
        // Follows the same split as the agreement handler: with the toggle off, this view leads to
        // account deletion rather than the policy page.
        if (FeatureToggles.isEnabled()) {
            SimpleBrowserActivity.start(this@AboutUsActivity, UrlProvider.getPrivacyPolicyUrl(), "隐私政策")
        } else {
            val confirmPopupWindow by lazy {
                ConfirmPopupWindow.ConfirmPopupWindowBuilder.from(this@AboutUsActivity)
                    .setContent("注销后该账号的内容将被清除，不可恢复，是否继续注销？")
                    .setTitle("温馨提示")
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .setOnConfirmListener {
                        // Same order as logout: local state is cleared only after the server
                        // confirms the deletion, and the toast comes after MainActivity is started.
                        lifecycleScope.launch {
                            // The server response is mapped to Success or Failure. On Failure
                            // nothing local is cleared, and the server's error message, or a
                            // fallback text, is shown.
                            when (val result = loginRepository.unregister().toNetworkResult()) {
                                is NetworkResult.Success -> {
                                    mApp.login = false
                                    LoginManager.getInstance().userLogout()
                                    startActivity(Intent(this@AboutUsActivity, MainActivity::class.java))
                                    showToast("您的帐户已注销！")
                                }
                                is NetworkResult.Failure -> showToast(result.error.errorMessage ?: "注销失败，稍后重试！")
                            }
                        }
                    }
                    .build()
            }
            confirmPopupWindow.show()
        }
    }
}
