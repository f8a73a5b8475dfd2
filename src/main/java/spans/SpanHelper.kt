/*
 * Spreads any number of span objects over a whole text.
 */
package spans

import android.text.SpannableString
import android.text.Spanned

object SpanHelper {
    /**
     * Returns text with every span set over its whole length.
     */
    @JvmStatic
    fun createSpan(text: CharSequence, vararg spans: Any): CharSequence {
        val spannable = SpannableString(text)
        for (span in spans) {
            // A zero-length text cannot take an exclusive-exclusive span, so the text must be
            // non-empty whenever spans are passed.
            spannable.setSpan(span, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
