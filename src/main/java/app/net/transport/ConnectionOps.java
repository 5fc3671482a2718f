/*
 * Operations on one connection during a single HTTP exchange. Callers write request headers and a
 * body sink of a given length, then flush or finish the request. They can also read response
 * headers, open a response body, get its reported content length, or cancel.
 */
package app.net.transport;

import network.http.HttpRequest;
import network.http.HttpResponse;

import network.io.RequestSink;
import network.io.ResponseSource;

import network.connection.Connection;

public interface ConnectionOps {
    
    void flushRequest();
    
    RequestSink newRequestBody(HttpRequest request, long contentLength);
    
    Connection connection();
    
    void cancel();
    
    ResponseSource openResponseBody(HttpResponse response);
    
    /**
     * The flag tells the implementation whether the caller is waiting for an expect-continue
     * reply.
     */
    HttpResponse.Builder readResponseHeaders(boolean expectContinue);
    
    void finishRequest();
    
    long reportedContentLength(HttpResponse response);
    
    void writeRequestHeaders(HttpRequest request);
}
