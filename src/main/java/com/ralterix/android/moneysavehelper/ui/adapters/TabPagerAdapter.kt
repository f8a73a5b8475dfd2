/*
 * Adapts prebuilt page views for a ViewPager. addView appends a page and refreshes the count.
 * instantiateItem puts the view in the container and returns the view itself as the page key,
 * which isViewFromObject matches by identity.
 */
package com.ralterix.android.moneysavehelper.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A PagerAdapter over ready-made page views, shown in the order they were added.
 */
class TabPagerAdapter : PagerAdapter() {

    private val views = ArrayList<View>()

    fun addView(view: View) {
        views.add(view)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        // The page view must have no other parent at this point, or addView throws.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only detaches the view. It stays in views and is added again when the page returns.
        container.removeView(obj as View)
    }
}
