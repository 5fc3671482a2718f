package talnero.features.ticket.data.datasource.remote

import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.model.response.PostResponse
import talnero.features.ticket.data.model.PostForwardParam
import talnero.features.ticket.data.model.PostReplyParam
import talnero.features.ticket.data.model.PostSupportReplyParam
import talnero.features.ticket.data.model.QuickAction
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.httpclient2.exception.HttpClient2Exception

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

/**
 * Sends ticket write actions. Each method either returns normally on a 2xx status or throws an
 * HttpClient2Exception.
 */
class TicketRemoteDataSource internal constructor(
    useCaseContext: BaseUseCaseContext,
) : BaseRemoteDataSource(useCaseContext) {

    suspend fun postForward(id: Long, param: PostForwardParam) {
        val request = TicketRemoteUtil.postForwardRequestBuilder(id, param)
        val httpResponse: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            // Any failure before a status arrives is rethrown as a transport error, keeping the
            // original exception as the cause.
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        // Only 2xx counts as success. 3xx, 4xx and 5xx statuses all fall through to the error path
        // below.
        if (httpResponse.status.isSuccess()) {
            // Decoding into PostResponse means a 2xx reply whose body cannot be read as one still
            // throws from here.
            val response: PostResponse = httpResponse.body()
            return
        }
        // Lets the global error handler react before the call fails
        globalErrorHandler.handleGlobalErrorIfAvailable(
            httpResponse.request.url.toString(),
            httpResponse.status.value,
            httpResponse.body<String?>()
        )
        // Reached for every non-2xx status, after the handler has seen the URL, the status code
        // and the raw body text.
        throw HttpClient2Exception.ServerException(response = httpResponse)
    }

    suspend fun postReply(id: Long, param: PostReplyParam) {
        val request = TicketRemoteUtil.postReplyRequestBuilder(id, param)
        val httpResponse: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (httpResponse.status.isSuccess()) {
            val response: PostResponse = httpResponse.body()
            return
        }
        // Lets the global error handler react before the call fails
        globalErrorHandler.handleGlobalErrorIfAvailable(
            httpResponse.request.url.toString(),
            httpResponse.status.value,
            httpResponse.body<String?>()
        )
        throw HttpClient2Exception.ServerException(response = httpResponse)
    }

    suspend fun postSupportReply(id: Long, param: PostSupportReplyParam) {
        val request = TicketRemoteUtil.postSupportReplyRequestBuilder(id, param)
        val httpResponse: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (httpResponse.status.isSuccess()) {
            val response: PostResponse = httpResponse.body()
            return
        }
        // Lets the global error handler react before the call fails
        globalErrorHandler.handleGlobalErrorIfAvailable(
            httpResponse.request.url.toString(),
            httpResponse.status.value,
            httpResponse.body<String?>()
        )
        throw HttpClient2Exception.ServerException(response = httpResponse)
    }

    suspend fun quickAction(id: Long, action: QuickAction) {
        val request = TicketRemoteUtil.quickActionRequestBuilder(id, action)
        val httpResponse: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (httpResponse.status.isSuccess()) {
            // The success body is read as Unit, so no response model is expected for quick
            // actions.
            val response: Unit = httpResponse.body()
            return
        }
        // Lets the global error handler react before the call fails
        globalErrorHandler.handleGlobalErrorIfAvailable(
            httpResponse.request.url.toString(),
            httpResponse.status.value,
            httpResponse.body<String?>()
        )
        throw HttpClient2Exception.ServerException(response = httpResponse)
    }
}
