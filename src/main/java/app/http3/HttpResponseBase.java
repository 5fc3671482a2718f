/*
 * Abstract HTTP response that also serves as a coroutine scope. Subclasses supply the status,
 * headers, call context, request and response times, and a body channel.
 */
package app.http3;

import app.http.HttpBodyReceiver;
import app.http.message.ResourceResponse;
import app.http.message.ResponseHeaders;
import app.http.message.StatusCode;

import io.ktor.utils.io.ByteReadChannel;

import kotlinx.coroutines.CoroutineScope;

import time.gmt.GmtDate;

public abstract class HttpResponseBase implements ResourceResponse, CoroutineScope {
    public abstract StatusCode getStatus();

    public abstract ResponseHeaders getHeaders();

    public abstract HttpBodyReceiver getCallContext();

    public abstract GmtDate getRequestTime();

    public abstract GmtDate getResponseTime();

    public abstract ByteReadChannel getContent();

    @Override
    public String toString() {
        // The URL comes from HttpResponseUtils.getRequest(this), so a 200 response for /a prints
        // as HttpResponse[/a, <status text>].
        return "HttpResponse[" + HttpResponseUtils.getRequest(this).getUrl() +", " + getStatus()+ "]";
    }
}
