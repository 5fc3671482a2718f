/*
 * Extracts the text covered by a clicked span in a TextView, and returns null when it cannot.
 */
package tracking

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.logging.Logger2

internal object TextViewSpans {

    @JvmStatic
    fun TextView.getClickedSpanText(span: ClickableSpan): String? {
        val text = this.text
        val spanText = when (text) {
            is Spanned -> {
                // getSpanStart and getSpanEnd return -1 for a span that is not in this text, which
                // makes subSequence throw and yields null; for "Read terms" with the span over
                // 5..10, the result is "terms".
                val spanStart = text.getSpanStart(span)
                val spanEnd = text.getSpanEnd(span)
                try {
                    val spanSequence = text.subSequence(spanStart, spanEnd)
                    spanSequence.toString()
                } catch (e: IndexOutOfBoundsException) {
                    null
                }
            }
            null -> {
                Logger2.logDebug("Found null text in TextView when capturing link click.")
                null
            }
            else -> {
                Logger2.logDebug("CharSequence $text is not an instance of android.text.Spanned")
                null
            }
        }

        return spanText
    }
}
