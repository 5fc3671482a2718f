/*
 * Maps a NoteError to the FSFlutterException case picked by its errorType, as an extension usable
 * wherever ErrorMapper's members are in scope.
 */
package app.exceptions

import app.pigeon2.NoteError
import app.pigeon2.NoteErrorType
import libraries.flutter.lib.domain.common.exception.FSFlutterException

internal object ErrorMapper {
    fun NoteError.toFlutterException(): FSFlutterException {
        return when(this.errorType) {
            NoteErrorType.NO_NETWORK -> {
                FSFlutterException.NetworkError
            }

            NoteErrorType.ACCESS_DENIED -> {
                FSFlutterException.AccessDenied
            }

            NoteErrorType.APPLICATION -> {
                // A null message becomes "Unknown error", so ApplicationError always carries text.
                FSFlutterException.ApplicationError(this.message ?: "Unknown error")
            }

            else -> {
                // Any errorType without its own branch maps to Unknown, and its message is
                // dropped.
                FSFlutterException.Unknown
            }
        }
    }
}
