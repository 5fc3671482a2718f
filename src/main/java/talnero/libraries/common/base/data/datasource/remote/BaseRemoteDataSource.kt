/*
 * Wraps Ktor request execution for remote data sources, turning transport failures and non-success
 * responses into HttpClient2Exception types. Both methods run the prepared request through the
 * shared client and rethrow coroutine cancellation unchanged. On an error status, they first pass
 * the URL, status code and body text to the global error handler, then throw. One method decodes a
 * success body into the reified type; the other returns the raw response.
 */
package talnero.libraries.common.base.data.datasource.remote

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.core.data.remote.RemoteDataSource
import talnero.libraries.httpclient2.exception.HttpClient2Exception

abstract class BaseRemoteDataSource(
    val client: HttpClient,
    val globalErrorHandler: FSHttpGlobalErrorHandler
) : RemoteDataSource {

    suspend inline fun <reified T : Any?> executeRequest(request: HttpRequestBuilder): T {
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown as is, so the caller's coroutine sees a cancellation rather
            // than a TransportException.
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) return response.call.body()

        // The handler runs before the ServerException is thrown. An exception from the handler or
        // from reading the body propagates in its place.
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.call.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    suspend inline fun executeRequestToGetRawResponse(request: HttpRequestBuilder): HttpResponse {
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) return response

        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.call.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

}
