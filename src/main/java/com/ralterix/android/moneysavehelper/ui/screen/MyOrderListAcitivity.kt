/*
 * Shows four order lists in a ViewPager, with four tab labels kept in step with the visible page.
 * onCreate sets up the title bar and calls initPages. initPages inflates each page, fills it
 * through its setupPage method with createOrderList, and adds the pages to the pager in order, so
 * pager positions 0 to 3 match tab1 to tab4. Tab clicks and swipes both end in selectTab, which
 * recolors the labels.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.ralterix.android.ad.utils.StatusBarHelper
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.ActivityListOrdersBinding
import com.ralterix.android.moneysavehelper.databinding.PageOrder1Binding
import com.ralterix.android.moneysavehelper.databinding.PageOrder2Binding
import com.ralterix.android.moneysavehelper.databinding.PageOrder3Binding
import com.ralterix.android.moneysavehelper.databinding.PageOrder4Binding
import com.ralterix.android.moneysavehelper.ui.BaseActivity
import com.ralterix.android.moneysavehelper.ui.adapters.TabPagerAdapter

import orderadapter.OrderListAdapter
import ordermodel.OrderItem

class MyOrderListAcitivity : BaseActivity() {
    lateinit var binding: ActivityListOrdersBinding
    /**
     * The page bindings are assigned in initPages, each just before its setupPage call reads it.
     */
    lateinit var pageview1: PageOrder1Binding
    lateinit var pageview2: PageOrder2Binding
    lateinit var pageview3: PageOrder3Binding
    lateinit var pageview4: PageOrder4Binding
    /**
     * Each page has its own adapter and its own copy of the list.
     */
    lateinit var adapter1: OrderListAdapter
    lateinit var adapter2: OrderListAdapter
    lateinit var adapter3: OrderListAdapter
    lateinit var adapter4: OrderListAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.translucent(this)

        binding = ActivityListOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.tvTitle.text = "我的订单"
        binding.titleBar.ivBack.setOnClickListener(::onBackClick)

        initPages()
    }

    private fun initPages() {
        val adapter = TabPagerAdapter()

        pageview1 = PageOrder1Binding.inflate(layoutInflater)
        // setupPage1 reads pageview1, so it must come after this inflate; the same holds for pages
        // 2 to 4.
        setupPage1()

        pageview2 = PageOrder2Binding.inflate(layoutInflater)
        setupPage2()

        pageview3 = PageOrder3Binding.inflate(layoutInflater)
        setupPage3()

        pageview4 = PageOrder4Binding.inflate(layoutInflater)
        setupPage4()

        // The order of addView sets the page positions, and these must match the indices used by
        // the tab handlers and selectTab.
        adapter.addView(pageview1.root)
        adapter.addView(pageview2.root)
        adapter.addView(pageview3.root)
        adapter.addView(pageview4.root)
        binding.viewPager.adapter = adapter

        // When the user swipes, onPageSelected calls selectTab so the labels follow the page.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.tab1.setOnClickListener(::onTab0Click)
        binding.tab2.setOnClickListener(::onTab1Click)
        binding.tab3.setOnClickListener(::onTab2Click)
        binding.tab4.setOnClickListener(::onTab3Click)

        // Colors the first tab at startup, since no page-change callback fires for the page shown
        // first.
        selectTab(0)
    }

    private fun onTab0Click(v: View) {
        // Setting currentItem to a different page also fires onPageSelected, so selectTab can run
        // twice; it only sets colors, so the second run changes nothing.
        selectTab(0)
        binding.viewPager.currentItem = 0
    }

    private fun onTab1Click(v: View) {
        selectTab(1)
        binding.viewPager.currentItem = 1
    }

    private fun onTab2Click(v: View) {
        selectTab(2)
        binding.viewPager.currentItem = 2
    }

    private fun onTab3Click(v: View) {
        selectTab(3)
        binding.viewPager.currentItem = 3
    }

    private fun onBackClick(v: View) {
        finish()
    }

    // Fixed sample entries for every page
    fun createOrderList(): ArrayList<OrderItem> {
        val orders = ArrayList<OrderItem>()
        // 0..10 is inclusive, so each list gets 11 identical entries.
        for (index in 0..10) {
            val order = OrderItem("Title", "10.3", "2024-07-05", "2024-07-05", "20240705", "有效")
            orders.add(order)
        }
        return orders
    }

    fun setupPage1() {
        adapter1 = OrderListAdapter(this, createOrderList())
        pageview1.listView.adapter = adapter1
        // The list shows emptyView in its place when the adapter reports zero items.
        pageview1.listView.setEmptyView(pageview1.emptyView)
    }

    fun setupPage2() {
        adapter2 = OrderListAdapter(this, createOrderList())
        pageview2.listView.adapter = adapter2
        pageview2.listView.setEmptyView(pageview2.emptyView)
    }

    fun setupPage3() {
        adapter3 = OrderListAdapter(this, createOrderList())
        pageview3.listView.adapter = adapter3
        pageview3.listView.setEmptyView(pageview3.emptyView)
    }

    fun setupPage4() {
        adapter4 = OrderListAdapter(this, createOrderList())
        pageview4.listView.adapter = adapter4
        pageview4.listView.setEmptyView(pageview4.emptyView)
    }

    fun selectTab(tabIndex: Int) {
        // All four labels are reset first, so exactly one ends up highlighted for an index from 0
        // to 3. Any other index leaves all four normal.
        binding.tab1.setTextColor(getColor(R.color.tab_text_normal))
        binding.tab2.setTextColor(getColor(R.color.tab_text_normal))
        binding.tab3.setTextColor(getColor(R.color.tab_text_normal))
        binding.tab4.setTextColor(getColor(R.color.tab_text_normal))

        when (tabIndex) {
            0 -> {
                binding.tab1.setTextColor(getColor(R.color.tab_text_selected))
            }

            1 -> {
                binding.tab2.setTextColor(getColor(R.color.tab_text_selected))
            }

            2 -> {
                binding.tab3.setTextColor(getColor(R.color.tab_text_selected))
            }

            3 -> {
                binding.tab4.setTextColor(getColor(R.color.tab_text_selected))
            }
        }
    }
}
