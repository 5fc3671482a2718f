/*
 * Bridges OkHttp's asynchronous Callback to a suspended coroutine: a response resumes the
 * continuation with success, and a failure resumes it with the exception that
 * FormFieldView.mapException derives from the request data.
 */
package app.websocket

import io.ktor.client.request.HttpRequestData
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation

internal class ResponseCallback(
    private val requestData: HttpRequestData,
    private val continuation: CancellableContinuation<Response>
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        // Success is delivered only while call.isCanceled() returns false.
        if (!call.isCanceled()) {
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Here the continuation's own cancel state is checked, not the call's.
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.failure(FormFieldView.mapException(requestData, e)))
        }
    }
}
