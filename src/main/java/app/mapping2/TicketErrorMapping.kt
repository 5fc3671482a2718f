package app.mapping2

import app.ticket.ErrorType
import app.ticket.TicketError
import libraries.flutter.lib.domain.common.exception.FSFlutterException

/**
 * Maps the error the ticket channel returns to the exception the callers handle.
 */
fun toError(error: TicketError): FSFlutterException = when (error.errorType) {
    ErrorType.NO_NETWORK -> FSFlutterException.NetworkError
    ErrorType.ACCESS_DENIED -> FSFlutterException.AccessDenied
    ErrorType.APPLICATION -> FSFlutterException.ApplicationError(error.message ?: "Unknown error")
    else -> FSFlutterException.Unknown
}
