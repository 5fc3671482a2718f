package httpclient;

/**
 * Tells whether a response is free of application errors, which a server may send with any
 * status code.
 */
public interface HttpResponseValidator {
    boolean validateHttpResponseForApplicationErrors(String requestUrl, int statusCode, String httpResponse);
}
