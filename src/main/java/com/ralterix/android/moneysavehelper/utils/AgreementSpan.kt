/*
 * Draws text in a given colour and, when tapped, opens SimpleBrowserActivity with its url and
 * title.
 */
package com.ralterix.android.moneysavehelper.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ralterix.android.moneysavehelper.ui.SimpleBrowserActivity

/**
 * A link drawn in color that opens url in the browser page titled title.
 */
class AgreementSpan(
    private val url: String,
    private val color: Int,
    private val title: String,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        SimpleBrowserActivity.start(widget.context, url, title)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the link colour and underline. The colour is then overridden, while the
        // underline stays.
        super.updateDrawState(ds)
        ds.color = color
    }
}
