package app.download

/** True when the remark message has text to show. */
fun String?.isValidMessage(): Boolean = !isNullOrBlank()
