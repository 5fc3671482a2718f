package vh

/**
 * An id that can be read as a number; null, empty and "--" style placeholders are not.
 */
fun String?.isValidId(): Boolean = this?.toLongOrNull() != null
