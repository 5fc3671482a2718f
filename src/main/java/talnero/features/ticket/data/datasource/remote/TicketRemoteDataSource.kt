package talnero.features.ticket.data.datasource.remote

import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.mapper.form.TicketFormFieldsAgentApiModelMapper
import talnero.features.ticket.data.datasource.remote.model.response.PostResponse
import talnero.features.ticket.data.model.AddNoteParam
import talnero.features.ticket.data.model.AssociateChildTicketsParam
import talnero.features.ticket.data.model.actions.CompleteMergeTicketsParam
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

/**
 * Each call builds its request with TicketRemoteUtil and executes it once. Anything thrown while
 * executing becomes a TransportException. A non-2xx status is passed to the global error handler
 * and then thrown as a ServerException.
 */
class TicketRemoteDataSource(
    client: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler,
    private val ticketFormFieldsAgentApiModelMapper: TicketFormFieldsAgentApiModelMapper,
    private val json: Json
) : BaseRemoteDataSource(client, globalErrorHandler) {

    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun addNote(ticketId: Long, param: AddNoteParam) {
        val requestBuilder = TicketRemoteUtil.addNoteRequestBuilder(ticketId, param)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (error: Exception) {
            // Keeps the original exception as the cause so the underlying network error stays
            // visible to callers.
            throw HttpClient2Exception.TransportException(message = error.message, cause = error)
        }
        if (response.status.isSuccess()) {
            // The decoded value is discarded. Parsing still runs, so a body that doesn't fit
            // PostResponse throws here, outside the transport catch.
            response.body<PostResponse>()
            return
        }
        // The body is read as text before the exception is built, so the handler gets the URL,
        // status code and raw error body together.
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun associateChildTicket(ticketId: Long, param: AssociateChildTicketsParam) {
        val requestBuilder = TicketRemoteUtil.associateChildTicketsRequestBuilder(ticketId, param)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (error: Exception) {
            throw HttpClient2Exception.TransportException(message = error.message, cause = error)
        }
        if (response.status.isSuccess()) {
            response.body<Unit>()
            return
        }
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun closeTickets(ticketIds: List<Long>) {
        val requestBuilder = TicketRemoteUtil.closeTicketsRequestBuilder(ticketIds)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (error: Exception) {
            throw HttpClient2Exception.TransportException(message = error.message, cause = error)
        }
        if (response.status.isSuccess()) {
            // One particular success status still counts as a failure here
            if (response.status == HttpStatusCode.t.s()) {
                throw HttpClient2Exception.ServerException(response = response)
            }
            // Unlike the other calls, a success here never reads the body.
            return
        }
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun completeMergeTickets(param: CompleteMergeTicketsParam) {
        val requestBuilder = TicketRemoteUtil.completeMergeTicketsRequestBuilder(param)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (error: Exception) {
            throw HttpClient2Exception.TransportException(message = error.message, cause = error)
        }
        if (response.status.isSuccess()) {
            response.body<Unit>()
            return
        }
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }
}
