/*
 * Shows a three-page swipe screen. It makes the status bar translucent and immersive, inflates the
 * layout, gives the ViewPager2 the nested adapter and links a TabLayout to it. The adapter chooses
 * a fragment by position and the mediator's lambda chooses a title by the same position, so the
 * two must change together.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralterix.android.moneysavehelper.R
import com.phone580.fzsproductsdk.autolayout.utils.statusbar.StatusBarUtil
import com.phone580.fzsproductsdk.ui.fragment.LifeFragment

class FengweiSDKTest : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setImmersiveStatusBar(this,true)
        setContentView(R.layout.activity_fengwei_sdk_test)

        val tabMain: TabLayout = findViewById(R.id.tab_main)
        val vpMain: ViewPager2 = findViewById(R.id.vp_main)
        vpMain.adapter = ViewPagerAdapter(this)
        // attach() runs after the adapter is set. The mediator then makes one tab per adapter item
        // and calls the lambda for each one, so position 2 gets 测试.
        TabLayoutMediator(tabMain, vpMain) { tab, position->
            // 根据Tab的不同位置设置不同的标题
            tab.text = if (position == 0) "生活" else if (position ==1 ) "抖音" else "测试"
        }.attach()
    }

    class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity){

        /**
         * Fixed at three, matching positions 0, 1 and the else branch in createFragment and in the
         * title lambda.
         */
        override fun getItemCount(): Int {
            return 3;
        }

        override fun createFragment(position: Int): Fragment {
            when(position){
                0-> return LifeFragment.newInstance()
                1-> return FragmentTabOne()
                else-> return FragmentTabTwo()
            }
        }

    }
}
