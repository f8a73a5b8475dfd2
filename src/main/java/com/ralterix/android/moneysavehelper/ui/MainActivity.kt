/*
 * MainActivity hosts a bottom tab bar over a ViewPager2 and answers the privacy, VIP and exit
 * callbacks of the ad workflow it starts in onCreate. initTabs builds three index-aligned lists
 * (fragments, icons, titles), and the adapter, tab views and selection updates all read them by
 * the same index. setCurrentTab switches pages and requests one insert ad per tab on its first
 * visit, tracked in tabLoaded. Login runs only after privacy consent: a stored 11-character mobile
 * number triggers an encrypted auto-login, and anything else falls back to a guest login on a
 * background coroutine.
 */
package com.ralterix.android.moneysavehelper.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.ad.core.PrivacyChain
import com.ralterix.android.ad.core.VipChain
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.utils.StatusBarHelper
import com.ralterix.android.ad.workflow.WorkFlows
import com.ralterix.android.moneysavehelper.App
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.ActivityMainBinding
import com.ralterix.android.moneysavehelper.dialog.DialogLauncher
import com.ralterix.android.moneysavehelper.dialog.PrivacyDialog
import com.ralterix.android.moneysavehelper.extensions.FeatureToggles
import com.ralterix.android.moneysavehelper.extensions.toast
import com.ralterix.android.moneysavehelper.ui.screen.FragmentTabOrder
import com.ralterix.android.moneysavehelper.ui.screen.FragmentTabTwo
import com.ralterix.android.repository.datastore.LoginDataStore
import com.ralterix.android.repository.network.NetworkResult
import com.ralterix.android.repository.network.toNetworkResult
import com.ralterix.android.repository.network.api.model.UserInfo
import com.ralterix.android.repository.repo.login.LoginRepository
import com.phone580.fzsproductsdk.ui.fragment.LifeFragment
import com.phone580.fzsproductsdk.ui.fragment.LoginManager
import com.phone580.fzsproductsdk.util.AesUtilJava
import com.phone580.fzsproductsdk.util.AppManager
import data.DataService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity(), WorkFlows.Listener {
    private val tabSwitchViewModel: TabSwitchInsertAdViewModel by viewModel()
    /**
     * Replaced in initTabs, and used both as tab labels and as keys of tabLoaded, so its order
     * must match tabFragments and tabIconResIds.
     */
    var tabTitles: ArrayList<String> = arrayListOf("生活权益", "我的")
    /**
     * Maps a tab title to whether its insert ad was already requested; since it is keyed by title,
     * two tabs with the same title would share one entry.
     */
    val tabLoaded = mutableMapOf<String, Boolean>()

    override fun exitApp() {
        super.exitApp()
        finishAffinity()
    }

    /**
     * Agreeing runs the same two steps onCreate runs when consent was given earlier (login, then
     * analytics init), but only inside chain.agree; declining just lets the chain proceed.
     */
    override fun showPrivacyDialog(chain: PrivacyChain, showAgreeTips: Boolean) {
        PrivacyDialog(
            this,
            showAgreeTips,
            {
                chain.agree {
                    onLoginAction()
                    AppManager.getAppManager().initUmeng(this)
                }
            },
            {
                chain.proceed()
            },
        ).show()
    }

    override fun showVipDialog(chain: VipChain) {
        // The first callback gets the VIP flag and a dismiss function; the dialog closes only on
        // code 200, and any other code leaves it open with no message.
        vipDialog.show(
            this,
            { isVip, dismiss ->
                if (isVip) {
                    // The dialog closes only on code 200; a successful claim or support then
                    // continues the chain.
                    chain.claim(callback = { code ->
                        if (code == 200) {
                            dismiss.invoke()
                            toast("领取成功")
                            chain.proceed()
                        }
                    }, false)
                } else {
                    chain.support(callback = { code ->
                        if (code == 200) {
                            dismiss.invoke()
                            toast("支持成功")
                            chain.proceed()
                        }
                    }, false)
                }
            },
            {
                // VIP弹窗关闭
                chain.proceed()
            },
            {},
        )
    }

    /**
     * Each item gets zero width and weight 1, so all items split the bar equally; index must be
     * valid in tabIconResIds and tabTitles, which initTabs fills first.
     */
    fun getTabView(index: Int): View {
        val tabView =
            layoutInflater.inflate(R.layout.item_main_tab, null)
        val lp =
            LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
            )
        lp.weight = 1f
        tabView.layoutParams = lp
        val iconImageView =
            tabView.findViewById<ImageView>(R.id.iv_tab_icon)
        iconImageView.setImageResource(tabIconResIds[index])
        val titleTextView =
            tabView.findViewById<TextView>(R.id.tv_tab_title)
        titleTextView.text = tabTitles[index]
        // New items start selected; updateTabSelection later leaves only the current position
        // selected.
        iconImageView.isSelected = true
        titleTextView.isSelected = true
        // Clicks are the only way to change tabs, because swiping is disabled in initTabs.
        tabView.setOnClickListener {
            setCurrentTab(index)
        }
        return tabView
    }

    /**
     * These lateinit fields are set in onCreate and initTabs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: App
    lateinit var binding: ActivityMainBinding
    lateinit var tabFragments: List<Fragment>
    lateinit var tabIconResIds: List<Int>

    private val dataService: DataService by inject()

    /**
     * 获取VIP弹窗控制器
     */
    private val vipDialog: DialogLauncher by inject()

    /**
     * 生命周期：页面创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setupStatusBar(this)
        // The cast throws ClassCastException unless the application object is an App.
        app = application as App
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdLocalCache.setVipDialogShowed(true)

        // 初始化工作流
        WorkFlows.start(
            activity = this,
            listener = this,
        )

        // 初始化标签页
        initTabs()

        // Without earlier consent, login and analytics init wait for the agree path of
        // showPrivacyDialog.
        if (AdLocalCache.isPrivacyAgree()) {
            onLoginAction()
            // 友盟UM_SDK初始化等
            AppManager.getAppManager().initUmeng(this)
        }
    }

    /**
     * Reusing the running instance jumps to the first tab and starts a guest login, whatever user
     * info is stored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        setCurrentTab(0)
        touristLogin()
    }

    /**
     * 初始化标签页
     */
    fun initTabs() {
        // isEnabled is called once per list, so the three lists must keep the same length and
        // order; when enabled, index 1 is FragmentTabOrder, ic_tab_order and "订单".
        tabFragments = if (FeatureToggles.isEnabled()) {
            arrayListOf(
                LifeFragment.newInstance(),
                FragmentTabOrder(),
                FragmentTabTwo(),
            )
        } else {
            arrayListOf(
                LifeFragment.newInstance(),
                FragmentTabTwo(),
            )
        }
        tabIconResIds = if (FeatureToggles.isEnabled()) {
            arrayListOf(
                R.drawable.ic_tab_life,
                R.drawable.ic_tab_order,
                R.drawable.ic_tab_mine,
            )
        } else {
            arrayListOf(
                R.drawable.ic_tab_life,
                R.drawable.ic_tab_mine,
            )
        }
        tabTitles = if (FeatureToggles.isEnabled()) {
            arrayListOf("生活权益", "订单", "设置")
        } else {
            arrayListOf(
                "生活权益",
                "我的",
            )
        }


        // 在 fragments 初始化完成后调用
        onTabsInitialized()

        val adapter =
            object : FragmentStateAdapter(this) {
                // Returns the same fragment instances held in tabFragments instead of creating new
                // ones.
                override fun createFragment(position: Int): Fragment = tabFragments[position]

                override fun getItemCount(): Int = tabFragments.size
            }
        binding.viewPager.setAdapter(adapter)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateTabSelection(position)
                }
            },
        )

        // 添加自定义的标签项
        for (i in tabFragments.indices) {
            binding.tabBar.addView(getTabView(i))
        }

        if (tabFragments.isNotEmpty()) {
            // Keeps every page alive once created; an empty list is skipped because ViewPager2
            // rejects a limit of 0.
            binding.viewPager.offscreenPageLimit = tabFragments.size
        }

        // Pre-marks only the first tab, e.g. three tabs give {first: true, second: false, third:
        // false}, so the first tab never requests an insert ad here.
        tabTitles.forEachIndexed { index, string ->
            tabLoaded[string] = index == 0
        }

        // currentItem is already 0, so this call changes no page and skips the ad for the
        // pre-marked first tab.
        setCurrentTab(0) // 默认设置第一个标签页为当前状态
    }


    fun onLoginAction() {
        // Blocks the calling thread until the login data store's flow emits its first value.
        val userInfo: UserInfo? =
            runBlocking {
                get<LoginDataStore>()
                    .userInfoFlow()
                    .first()
            }
        if (userInfo == null) {
            touristLogin()
        } else {
            // Only a mobile of exactly 11 characters auto-logs in; a null, empty or 10-character
            // value falls back to guest login.
            if (!userInfo.mobile.isNullOrEmpty() && userInfo.mobile.length == 11) {
                LoginManager
                    .getInstance()
                    .autoLogin(encryptLoginBody(userInfo.mobile))
                // Set right after autoLogin is called, without waiting for its outcome.
                app.login = true
            } else {
                touristLogin()
            }
        }
    }

    fun touristLogin() {
        // Runs the guest login on the IO dispatcher; success needs no action here, and only a
        // failure switches to Main to show a message.
        CoroutineScope(Dispatchers.IO).launch {
            val result =
                get<LoginRepository>()
                    .guestLogin()
                    .toNetworkResult()
            when (result) {
                is NetworkResult.Success -> {
                }

                is NetworkResult.Failure -> {
                    withContext(Dispatchers.Main) {
                        this@MainActivity.showMessage("游客登录Error")
                    }
                }
            }
        }
    }

    /**
     * Builds {"custno": number, "timestamp": millis} and encrypts its JSON text with the two fixed
     * string arguments; the timestamp makes the plaintext differ between calls in different
     * milliseconds.
     */
    fun encryptLoginBody(number: String): String {
        val timestamp = System.currentTimeMillis().toString()
        val jsonObject = JsonObject()
        jsonObject.addProperty("custno", number)
        jsonObject.addProperty("timestamp", timestamp)
        return AesUtilJava.encrypt(jsonObject.toString(), "UEJWYzRMVG03R2d3Y2FRdA==", "YjcyRDlWS0ZBYWh1Zkh0QQ==")
    }

    fun updateTabSelection(position: Int) {
        // Assumes tab bar child i belongs to tab i, as initTabs adds them in index order.
        for (i in tabFragments.indices) {
            val tabView =
                binding.tabBar.getChildAt(i)
            val iconImageView =
                tabView.findViewById<ImageView>(R.id.iv_tab_icon)
            val titleTextView =
                tabView.findViewById<TextView>(R.id.tv_tab_title)

            // 更新选中状态
            iconImageView.isSelected = i == position
            titleTextView.isSelected = i == position
        }
    }

    /**
     * Page switching is skipped for the current index, but the ad check runs on every call; index
     * must be valid for tabTitles.
     */
    private fun setCurrentTab(index: Int) {
        // 只有在切换不同的标签页时才更新
        if (index != binding.viewPager.currentItem) {
            binding.viewPager.setCurrentItem(index, false) // 当前项更改为false表示没有动画
            updateTabSelection(index)
        }

        // 每个标签页首次显示时加载一次广告
        if (tabLoaded[tabTitles[index]] != true) {
            // The flag is set before the load call, so later visits never request again, whatever
            // the load's result.
            tabLoaded[tabTitles[index]] = true
            AdLoaders.loadInsertAd(this)
        }
    }

    /**
     * Empty hook that initTabs calls after the three lists are set and before the adapter is
     * attached.
     */
    fun onTabsInitialized() {
    }

}
