package pigeon.ticketui

/**
 * Turns a handler's exception into the error reply the Flutter side reads: class name, message
 * and details.
 */
object ErrorWrapper {
    fun wrap(exception: Throwable): List<Any?> {
        return listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + android.util.Log.getStackTraceString(exception))
    }
}
