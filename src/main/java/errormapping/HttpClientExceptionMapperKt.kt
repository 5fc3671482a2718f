/*
 * Maps an HttpClientException to an ErrorType by its error code, and reads the response body only
 * for application errors.
 */
package errormapping

import app.content.ErrorType
import com.ralrolor.httpclient.HttpClientException
import talnero.libraries.common.business.data.datasource.remote.httpclient1.validator.FSHttpResponseValidator

fun HttpClientException.toErrorType(): ErrorType = when (errorType) {
    HttpClientException.ErrorCode.NETWORK_ERROR,
    HttpClientException.ErrorCode.NO_CONNECTION_ERROR -> ErrorType.NETWORK
    // Application errors are sorted by the code that FSHttpResponseValidator extracts from
    // responseBody; only ACCESS_DENIED is singled out.
    HttpClientException.ErrorCode.APPLICATION_ERROR -> when (FSHttpResponseValidator.getApplicationErrorCode(responseBody)) {
        FSHttpResponseValidator.ErrorCode.ACCESS_DENIED -> ErrorType.ACCESS_DENIED
        else -> ErrorType.UNKNOWN
    }
    else -> ErrorType.UNKNOWN
}
