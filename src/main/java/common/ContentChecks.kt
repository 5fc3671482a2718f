package common

import text.isBlankContent

/** True when the HTML content shows some text. */
fun String.hasContent(): Boolean = !isBlankContent(this)
