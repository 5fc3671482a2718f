/*
 * Reduces an FSFlutterException to an ErrorType; any subtype other than NetworkError or
 * AccessDenied becomes UNKNOWN.
 */
package errormapping

import app.content.ErrorType
import libraries.flutter.lib.domain.common.exception.FSFlutterException

fun FSFlutterException.toErrorType(): ErrorType = when (this) {
    is FSFlutterException.NetworkError -> ErrorType.NETWORK
    is FSFlutterException.AccessDenied -> ErrorType.ACCESS_DENIED
    else -> ErrorType.UNKNOWN
}
