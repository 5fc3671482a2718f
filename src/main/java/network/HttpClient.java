package network;

import com.ralrolor.httpclient.HttpClientException;

import org.apache.http.HttpEntity;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The blocking HTTP client of the data layer's Api classes. Each call returns the response body
 * read as the given type, or null for an empty body, and throws HttpClientException when the
 * request fails or the server answers with an error. The tag names the caller in the log;
 * useCache lets the response come from, and go to, the installed HTTP cache.
 */
public interface HttpClient {
    <T> T get(String tag, Map<String, String> headers, String url, boolean useCache, Type type)
            throws HttpClientException;

    <T> T post(String tag, Map<String, String> headers, String url, String body, String contentType,
               boolean useCache, Type type) throws HttpClientException;

    <T> T put(String tag, Map<String, String> headers, String url, String body, String contentType,
              boolean useCache, Type type) throws HttpClientException;

    <T> T delete(String tag, Map<String, String> headers, String url, String body, String contentType,
                 boolean useCache, Type type) throws HttpClientException;

    <T> T postEntity(String tag, Map<String, String> headers, String url, HttpEntity entity,
                     String contentType, boolean useCache, Type type) throws HttpClientException;
}
