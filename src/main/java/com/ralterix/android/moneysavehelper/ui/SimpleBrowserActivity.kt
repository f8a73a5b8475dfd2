/*
 * Shows one web page in an activity. start packs the URL and title into the Intent as extras, and
 * onCreate reads them back. It puts the title in the title bar and loads the URL in a WebView with
 * JavaScript on. The bar's back icon finishes the activity.
 */
package com.ralterix.android.moneysavehelper.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.LayoutTitleBarBinding

/**
 * Shows one web page under a title bar; back closes the screen.
 */
class SimpleBrowserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_browser)
        // activity_simple_browser must contain title_bar, or the !! throws before anything is
        // shown.
        val titleBar = LayoutTitleBarBinding.bind(findViewById<View>(R.id.title_bar)!!)
        // A missing title extra sets null, which a TextView shows as empty text.
        titleBar.tvTitle.text = intent.getStringExtra(EXTRA_TITLE)
        titleBar.ivBack.setOnClickListener { finish() }

        val webView = findViewById<WebView>(R.id.web_view)!!
        // Links followed inside the page stay in this WebView.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    companion object {
        /**
         * These keys are the contract between start and onCreate. A caller building its own Intent
         * must use them.
         */
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, SimpleBrowserActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // Started from a non-activity context (e.g. the application) it needs a task of its own.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
