/*
 * Checked exception that carries an ErrorCode category, a status code and a response body
 * alongside the usual message and cause, all of them read back through getters.
 */
package com.ralrolor.httpclient;

/***
 * Communication Exception
 */
public class HttpClientException extends Exception {
    
    public enum ErrorCode {
        NO_CONNECTION_ERROR,
        NETWORK_ERROR,
        TIME_OUT_ERROR,
        PARSE_ERROR,
        APPLICATION_ERROR,
        UNKNOWN_ERROR;
    }
    
    private ErrorCode errorType;
    
    private int statusCode;
    
    private String responseBody;
    
    /**
     * The only constructor, and there are no setters, so the category, status code and body never
     * change after construction.
     */
    public HttpClientException(final String message, final Throwable cause, final ErrorCode errorType, final int statusCode, final String responseBody) {
        super(message, cause);
        this.errorType = errorType;
        this.statusCode = statusCode;
        this.responseBody = responseBody;
    }
    
    public ErrorCode getErrorType() {
        return errorType;
    }
    
    public String getResponseBody() {
        return responseBody;
    }
    
    public int getStatusCode() {
        return statusCode;
    }
    
}
