package errormapping

import app.content.ErrorType
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import http.ResponseCodes

fun HttpClient2Exception.toErrorType(): ErrorType = when (this) {
    is HttpClient2Exception.TransportException -> ErrorType.NETWORK
    is HttpClient2Exception.ServerException -> when (response.code) {
        // Only the access-denied status is recognised; any other server status becomes UNKNOWN.
        ResponseCodes.ACCESS_DENIED.value() -> ErrorType.ACCESS_DENIED
        else -> ErrorType.UNKNOWN
    }
    else -> ErrorType.UNKNOWN
}
