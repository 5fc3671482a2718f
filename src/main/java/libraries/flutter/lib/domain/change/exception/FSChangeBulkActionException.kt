package libraries.flutter.lib.domain.change.exception

/**
 * Failures of a bulk action on changes: one change failed (its id and the server's error code as
 * message), or several did (how many).
 */
sealed class FSChangeBulkActionException(message: String? = null) : Exception(message) {
    class SingleActionFailedException(val entityId: Long, message: String?) : FSChangeBulkActionException(message)

    class MultipleActionsFailedException(val failedCount: Int) : FSChangeBulkActionException()
}
