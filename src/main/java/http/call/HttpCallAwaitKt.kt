package http.call

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import network.http.HttpCall
import network.http.HttpCallback
import network.http.HttpResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the response is available or an exception is thrown.
 *
 * @return response byte array if request was successful.
 * @throws [IOException] if the response was unsuccessful or empty, or the underlying exception.
 */
suspend fun HttpCall.awaitResponse(): ByteArray? = withContext(Dispatchers.IO) {
    suspendCancellableCoroutine {
        enqueue(object : HttpCallback {
            override fun onResponse(call: HttpCall, response: HttpResponse) {
                try {
                    // The body is read before the status check, so read errors reach the catch
                    // below.
                    val data = response.body()?.bytes()
                    when {
                        // A non-success status fails even when a body was read.
                        !response.isSuccessful -> it.resumeWithException(IOException("Invalid response ${response.message}"))
                        data == null -> it.resumeWithException(IOException("No data"))
                        else -> it.resume(data)
                    }
                } catch (e: Exception) {
                    it.resumeWithException(e)
                }
            }

            override fun onFailure(call: HttpCall, e: IOException) {
                // After cancellation the caller already has a CancellationException, so this
                // failure is dropped.
                if (it.isCancelled) return
                it.resumeWithException(e)
            }

        })
        //propagate cancel to the underlying http call
        it.invokeOnCancellation {
            try {
                // Errors from cancel are swallowed so that cancelling never throws.
                this@awaitResponse.cancel()
            } catch (_: Throwable) {
            }
        }
    }
}
