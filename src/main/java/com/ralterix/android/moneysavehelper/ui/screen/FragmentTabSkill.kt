/*
 * Builds a user tab that follows the same lifecycle order. The view is inflated first, then
 * listeners and ads are set up once the activity exists, and the user header is reloaded on every
 * resume. Taps on the user, order and customer-service areas lead to login or profile screens, the
 * order list, or a web chat page.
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
import com.ralterix.android.moneysavehelper.databinding.FragmentTabSkillBinding
import com.ralterix.android.moneysavehelper.extensions.toast
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity
import com.ralterix.android.repository.datastore.LoginDataStore
import com.ralterix.android.repository.network.api.model.UserInfo
import com.phone580.fzsproductsdk.ui.activity.OrderListActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.get

class FragmentTabSkill : Fragment() {

    /**
     * Inflated in onCreateView, which runs before onActivityCreated and onResume use it.
     */
    lateinit var binding: FragmentTabSkillBinding
    /**
     * Must be set before bindClickListeners runs, because each listener and onResume call
     * isLogin() on it.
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
        // A logged-out tap only shows a toast. The order list opens only when isLogin() is true at
        // the moment of the tap.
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
        // Waits, blocking the thread, for the first login value the DataStore flow emits. The
        // value may be null.
        val info: UserInfo? = runBlocking {
            get<LoginDataStore>().loginStatusFlow.first()
        }
        // Needs both conditions. For example, a stored UserInfo combined with isLogin() false
        // still shows the 一键登录 text and the logo.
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
        binding= FragmentTabSkillBinding.inflate(layoutInflater);
        return binding.root
    }

    /**
     * Both overrides only delegate to the superclass.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
    }


}
