/*
 * Requests the business info once per attach call. When an ICP number comes back, it adds a
 * TextView showing that number to the layout and makes the whole layout clickable.
 */
package com.ralterix.android.extrainfo

import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * Fills a layout with the app's business info from the backend ("备案号：…"); a tap hands the
 * info to the caller. When the request fails the layout stays empty.
 */
class ExtraInfoLayoutMediator(private val layout: LinearLayout) {

    fun attach(
        scope: CoroutineScope,
        projectId: String,
        appClient: String,
        onClick: (BusinessInfo) -> Unit,
    ) {
        scope.launch {
            // Errors and non-200 codes both end up as a null info.
            val info = runCatching {
                val response = GlobalContext.get().get<Retrofit>()
                    .create(ExtraInfoApi::class.java)
                    .extraInfo(projectId, appClient)
                if (response.code == 200) response.data else null
            }.getOrNull()
            // An empty or missing icp also leaves the layout untouched. Each successful attach
            // adds one more TextView and replaces the click listener.
            if (info == null || info.icp.isNullOrEmpty()) return@launch
            val textView = TextView(layout.context)
            textView.text = "备案号：" + info.icp
            layout.addView(textView)
            layout.setOnClickListener { onClick(info) }
        }
    }
}
