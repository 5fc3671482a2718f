/*
 * Maps a TelveVoError's error type onto the matching FSFlutterException.
 */
package app.telvevo.mapper

import approval4.ErrorType
import approval4.TelveVoError
import libraries.flutter.lib.domain.common.exception.FSFlutterException

object ApiErrorMapper {
    fun map(error: TelveVoError): FSFlutterException = when (error.errorType) {
        ErrorType.NO_NETWORK -> FSFlutterException.NetworkError
        ErrorType.ACCESS_DENIED -> FSFlutterException.AccessDenied
        // A null message becomes "Unknown error", and any type not listed above maps to Unknown.
        ErrorType.APPLICATION -> FSFlutterException.ApplicationError(error.message ?: "Unknown error")
        else -> FSFlutterException.Unknown
    }
}
