/*
 * Checks at runtime whether a throwable is an instance of a class; a null throwable never matches.
 */
package errors

object ExceptionMatcher {
    fun matches(exception: Throwable?, type: Class<out Throwable>): Boolean = type.isInstance(exception)
}
