/*
 * Builds a user tab. onCreateView inflates the binding, then onActivityCreated stores the App and
 * wires the clicks and ads, and each onResume refreshes the nickname and avatar from the stored
 * login info. Each click checks isLogin() when it fires, so taps follow the current login state.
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
import com.ralterix.android.moneysavehelper.databinding.FragmentTabOrderBinding
import com.ralterix.android.moneysavehelper.extensions.toast
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity
import com.ralterix.android.repository.datastore.LoginDataStore
import com.ralterix.android.repository.network.api.model.UserInfo
import com.phone580.fzsproductsdk.ui.activity.OrderListActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.get

class FragmentTabOrder : Fragment() {

    /**
     * Set in onCreateView. onActivityCreated and onResume run later in the lifecycle, so it is
     * ready when they read it.
     */
    lateinit var binding: FragmentTabOrderBinding
    /**
     * Assigned in onActivityCreated before the listeners are bound, because the listeners and
     * onResume read it.
     */
    lateinit var mApp: App

    private fun bindClickListeners() {
        binding.layoutUser.setOnClickListener {
            if (!mApp.isLogin()) {
                startActivity(Intent(activity, UserLoginActivity::class.java))
            } else {
                startActivity(Intent(activity, PersonActivity::class.java))
            }
        }
        // Opens the order list only when logged in. Otherwise it shows a toast asking the user to
        // log in first and does nothing more.
        binding.layoutOrder.setOnClickListener {
            if (!mApp.isLogin()) {
                toast("暂未登录，请先登录")
            } else {
                OrderListActivity.start(requireContext())
            }
        }
        binding.layoutCustomerService.setOnClickListener {
            SimpleBrowserActivity.start(
                requireContext(),
                "https://webchat02.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=",
                "客服"
            )
        }
    }

    fun loadAds() {
        AdLoaders.loadFeedAd(requireActivity(),binding.feedAdContainer)
        AdLoaders.loadInterstitialAd(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // runBlocking holds the calling thread until the login flow emits its first value, so the
        // header is filled before onResume returns.
        val info: UserInfo? = runBlocking {
            get<LoginDataStore>().loginStatusFlow.first()
        }
        // The profile shows only when the stored UserInfo is non-null and isLogin() is true. If
        // either check fails, the header falls back to the 一键登录 text and the app logo.
        if (info!=null && mApp.isLogin()){
            binding.tvNickname.text=info.nickname
            binding.imgUser.load(info.avatar)
        }else{
            binding.tvNickname.text="一键登录"
            binding.imgUser.setImageResource(R.mipmap.ic_logo)
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        mApp = activity?.application as App
        bindClickListeners()
        loadAds()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentTabOrderBinding.inflate(layoutInflater);
        return binding.root
    }

    /**
     * onDestroy and onPause only call the superclass.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
    }


}
