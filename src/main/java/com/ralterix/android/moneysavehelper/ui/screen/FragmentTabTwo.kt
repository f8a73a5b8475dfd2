/*
 * Builds a tab screen with a user header, menu rows that open other screens, and ad slots.
 * onCreateView inflates the binding. onActivityCreated then stores the App, wires the click
 * handlers and starts the ads. onResume refreshes the header from LoginDataStore each time the
 * fragment comes back. Both later steps read binding, and onLoginClick and onResume also read
 * mApp, so neither may run before its setup step.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import coil.load

import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.moneysavehelper.App
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.FragmentTabTwoBinding
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity
import com.ralterix.android.moneysavehelper.utils.UrlProvider
import com.ralterix.android.repository.datastore.LoginDataStore
import com.phone580.fzsproductsdk.ui.activity.OrderListActivity

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import org.koin.android.ext.android.get

class FragmentTabTwo : Fragment() {


    /**
     * Assigned only in onCreateView; every other method reads it, so none may run before the view
     * is created.
     */
    lateinit var binding: FragmentTabTwoBinding
    /**
     * Assigned in onActivityCreated; onLoginClick and onResume read it, and reading it earlier
     * throws because it is lateinit.
     */
    lateinit var mApp: App

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is not passed, so the root is not attached here; the fragment attaches the
        // returned view itself.
        binding = FragmentTabTwoBinding.inflate(layoutInflater)


        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if there is no activity or if its application is not an App.
        mApp = (activity?.application as App)
        bindClickListeners()
        loadAds()

    }

    private fun bindClickListeners() {

        binding.layoutUser.setOnClickListener(::onLoginClick)
        binding.itemOrders.setOnClickListener(::onOrderListClick)
        binding.itemContactService.setOnClickListener(::onContactServiceClick)
        binding.itemUserReport.setOnClickListener(::onUserReportClick)
        binding.itemPrivacy.setOnClickListener(::onPrivacyClick)
        binding.itemAgreement.setOnClickListener(::onAgreementClick)
        binding.itemAboutUs.setOnClickListener(::onAboutUsClick)
    }

    private fun onLoginClick(v: View) {
        // When already logged in, tapping the header does nothing.
        if (!mApp.isLoggedIn()) {
            startActivity(Intent(activity, UserLoginActivity::class.java))
        }
    }

    private fun onOrderListClick(v: View) {
        OrderListActivity.start(requireContext())
    }

    private fun onContactServiceClick(v: View) {
        startActivity(Intent(activity, ContactServiceActivity::class.java))
    }

    private fun onUserReportClick(v: View) {
        startActivity(Intent(activity, UserReportActivity::class.java))
    }

    private fun onPrivacyClick(v: View) {
        SimpleBrowserActivity.start(requireContext(), UrlProvider.getPrivacyPolicyUrl(), "隐私协议")
    }

    private fun onAgreementClick(v: View) {
        SimpleBrowserActivity.start(requireContext(), UrlProvider.getUserAgreementUrl(), "用户协议")
    }

    private fun onAboutUsClick(v: View) {
        startActivity(Intent(activity, AboutUsActivity::class.java))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reads the stored user synchronously before updating the header
        val user = runBlocking {
            // runBlocking holds the main thread until the flow emits its first value; first()
            // throws if the flow completes without emitting.
            get<LoginDataStore>().userInfoFlow().first()
        }
        // The header shows the user only when a stored user exists and App also reports a login;
        // otherwise it falls through and resets to the default text and avatar, which also clears
        // a nickname left from before a logout.
        if (user != null && mApp.isLoggedIn()) {
            binding.tvNickname.text = user.nickname
            binding.imgUser.load(user.avatar)
            return
        }
        binding.tvNickname.text = "登录/注册"
        binding.imgUser.setImageResource(R.mipmap.ic_default_avatar)
    }

    fun loadAds() {
        // requireActivity throws if the fragment is not attached, so this must be called after
        // attachment.
        AdLoaders.loadFeedAd(requireActivity(), binding.feedAdContainer)
        AdLoaders.loadInterstitialAd(requireActivity())
    }
}
