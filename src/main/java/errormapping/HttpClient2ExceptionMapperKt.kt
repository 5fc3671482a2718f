/*
 * Maps an HttpClient2Exception to an ErrorType: transport failures are network errors, a server
 * 403 means access denied, and everything else is unknown.
 */
package errormapping

import app.content.ErrorType
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.http.HttpStatusCode

fun HttpClient2Exception.toErrorType(): ErrorType = when (this) {
    is HttpClient2Exception.TransportException -> ErrorType.NETWORK
    is HttpClient2Exception.ServerException -> when (response.status) {
        HttpStatusCode.Forbidden -> ErrorType.ACCESS_DENIED
        else -> ErrorType.UNKNOWN
    }
    else -> ErrorType.UNKNOWN
}
