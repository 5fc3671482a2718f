/*
 * Checks toErrorType on HttpClientException. The two connection-failure codes map to NETWORK. An
 * application error maps to ACCESS_DENIED only when its body sets access_denied to true. Anything
 * else, a time-out included, maps to UNKNOWN.
 */
package errormapping

import app.content.ErrorType
import com.ralrolor.httpclient.HttpClientException
import com.ralrolor.httpclient.HttpClientException.ErrorCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a failed HTTP call becomes the error type that the screens show. */
@RunWith(RobolectricTestRunner::class)
class HttpClientExceptionMapperTest {

    /**
     * Only code, status and body vary between cases; the connection cases keep status 0 and no
     * body.
     */
    private fun error(code: ErrorCode, status: Int = 0, body: String? = null) =
        HttpClientException("failed", null, code, status, body)

    @Test
    fun connectionFailuresAreNetworkErrorsAndOtherCodesUnknown() {
        assertEquals(ErrorType.NETWORK, error(ErrorCode.NETWORK_ERROR).toErrorType())
        assertEquals(ErrorType.NETWORK, error(ErrorCode.NO_CONNECTION_ERROR).toErrorType())
        assertEquals(ErrorType.UNKNOWN, error(ErrorCode.TIME_OUT_ERROR).toErrorType())
    }

    @Test
    fun applicationErrorIsAccessDeniedOnlyWhenTheBodySaysSo() {
        assertEquals(ErrorType.ACCESS_DENIED,
            error(ErrorCode.APPLICATION_ERROR, 403, """{"access_denied":true}""").toErrorType())
        assertEquals(ErrorType.UNKNOWN,
            error(ErrorCode.APPLICATION_ERROR, 403, """{"access_denied":false}""").toErrorType())
        // A 500 with an HTML body must come out as UNKNOWN rather than fail while its body is
        // read.
        assertEquals(ErrorType.UNKNOWN, error(ErrorCode.APPLICATION_ERROR, 500, "<html>").toErrorType())
    }
}
