package talnero.libraries.common.base.data.datasource.remote.httpclient;

import kotlin.coroutines.Continuation;

public interface FSHttpGlobalErrorHandler  {
    /**
     * Gets the request URL, the HTTP status code and the raw response body as given.
     */
    Object handleGlobalErrorIfAvailable(String requestUrl, int httpResponseCode, String responseStr,
            Continuation continuation);
}
