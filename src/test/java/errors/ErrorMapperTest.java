/*
 * Checks what ErrorMapper makes of failed requests, testing isRecoverable, toMessage, map and
 * getErrorType against the string resources each case should show. A network failure from either
 * HTTP client is recoverable and shows the network message. A 403 whose body flags access_denied
 * gets the access-denied title and message and is not recoverable. A non-HTTP exception, or a 500
 * with an HTML body, ends as UNKNOWN with the generic message.
 */
package errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.content.ErrorType;
import app.content.ErrorUIModel;
import app.content.StringValue;
import com.ralrolor.httpclient.HttpClientException;
import com.ralrolor.httpclient.HttpClientException.ErrorCode;
import design.AppStrings;
import talnero.libraries.httpclient2.exception.HttpClient2Exception;

/** What a screen shows for a failed request (the type itself: HttpClientExceptionMapperTest): network with retry, access denied, or the generic error. */
@RunWith(RobolectricTestRunner.class)
public class ErrorMapperTest {

    @Test
    public void failedRequestsBecomeTheErrorShown() {
        assertTrue(ErrorMapper.isRecoverable(http(ErrorCode.NETWORK_ERROR, 0, null)));
        // The second client's transport failure counts as recoverable too, so both exception
        // families are covered.
        assertTrue(ErrorMapper.isRecoverable(new HttpClient2Exception.TransportException("reset", new IOException())));
        assertEquals(message(AppStrings.NETWORK_MESSAGE), ErrorMapper.toMessage(http(ErrorCode.NETWORK_ERROR, 0, null)));

        HttpClientException denied = http(ErrorCode.APPLICATION_ERROR, 403, "{\"access_denied\":true}");
        ErrorUIModel shown = ErrorMapper.map(denied);
        assertEquals(message(AppStrings.ACCESS_DENIED_TITLE), shown.getTitle());
        assertEquals(message(AppStrings.ACCESS_DENIED_MESSAGE), shown.getMessage());
        assertFalse(ErrorMapper.isRecoverable(denied));

        assertEquals(ErrorType.UNKNOWN, ErrorMapper.getErrorType(new IllegalStateException()));
        assertEquals(message(AppStrings.UNKNOWN_MESSAGE), ErrorMapper.toMessage(http(ErrorCode.APPLICATION_ERROR, 500, "<html>")));
    }

    private static HttpClientException http(ErrorCode code, int status, String body) {
        return new HttpClientException("failed", null, code, status, body);
    }

    /**
     * An expected message is a StringID of the resource id with no format arguments, the form that
     * toMessage and map are expected to return.
     */
    private static StringValue message(int id) {
        return new StringValue.StringID(id, Collections.emptyList());
    }
}
