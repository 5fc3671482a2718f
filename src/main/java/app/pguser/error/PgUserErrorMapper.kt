/*
 * Turns a user-channel error into the FSFlutterException its callers handle. Network, access and
 * application errors keep their kind; any other type becomes Unknown.
 */
package app.pguser.error

import libraries.flutter.lib.domain.common.exception.FSFlutterException
import rensavel.user.flutter.PGUserError
import rensavel.user.flutter.PGUserErrorType

object PgUserErrorMapper {
    fun toException(error: PGUserError): FSFlutterException = when (error.errorType) {
        PGUserErrorType.NO_NETWORK -> FSFlutterException.NetworkError
        PGUserErrorType.ACCESS_DENIED -> FSFlutterException.AccessDenied
        // A null message becomes "Unknown error".
        PGUserErrorType.APPLICATION -> FSFlutterException.ApplicationError(error.message ?: "Unknown error")
        else -> FSFlutterException.Unknown
    }
}
