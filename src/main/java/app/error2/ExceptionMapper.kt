/*
 * Maps a CommonError to an FSFlutterException by errorType; APPLICATION keeps the message, using
 * "Unknown error" when it is null, and any unmatched type becomes Unknown.
 */
package app.error2

import app.pigeon.CommonError
import app.channel.ErrorType
import libraries.flutter.lib.domain.common.exception.FSFlutterException

fun CommonError.toFlutterException(): FSFlutterException {
    val exception = when (errorType) {
        ErrorType.NO_NETWORK -> FSFlutterException.NetworkError
        ErrorType.ACCESS_DENIED -> FSFlutterException.AccessDenied
        ErrorType.APPLICATION -> FSFlutterException.ApplicationError(message ?: "Unknown error")
        else -> FSFlutterException.Unknown
    }
    return exception
}
