package text

import androidx.core.text.HtmlCompat

/** True when the HTML content shows no text: null, empty, or only tags and whitespace. */
fun isBlankContent(content: String?): Boolean =
    content == null || HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY).isBlank()
