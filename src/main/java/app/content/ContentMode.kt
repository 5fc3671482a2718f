package app.content

/**
 * Which version of a text the user asked to see: the original or Freddy's translation.
 */
enum class ContentMode {
    ORIGINAL,
    TRANSLATED;

    val isOriginalContent: Boolean
        get() = this == ORIGINAL

    fun toggle(): ContentMode = if (isOriginalContent) TRANSLATED else ORIGINAL
}
