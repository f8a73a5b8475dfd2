/*
 * Sets up only the title bar: the fixed title 用户举报 and a back icon that finishes the activity. The
 * rest of activity_user_report stays as the layout defines it.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.os.Bundle
import android.view.View
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.LayoutTitleBarBinding
import com.ralterix.android.moneysavehelper.ui.BaseActivity

/**
 * User report page: its title and back.
 */
class UserReportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_report)
        val titleBar = LayoutTitleBarBinding.bind(findViewById<View>(R.id.title_bar)!!)
        titleBar.tvTitle.text = "用户举报"
        titleBar.ivBack.setOnClickListener { finish() }
    }
}
