package talnero.features.ticket.data.datasource.remote

import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.mapper.actions.toDataModel
import talnero.features.ticket.data.datasource.remote.model.response.action.SearchMergeTicketApiResponse
import talnero.features.ticket.data.model.actions.SearchTicketsForMergeFilter
import talnero.features.ticket.data.model.actions.TicketMerge2
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

/**
 * Every call follows the same steps: build the request, execute it, then either decode a success
 * body or report and throw.
 */
class TicketRemoteDataSource : BaseRemoteDataSource() {

    suspend fun removeChildTicket(parentTicketId: Long, childTicketId: Long) {
        val requestBuilder = TicketRemoteUtil.removeChildTicketRequestBuilder(
            parentTicketId,
            childTicketId
        )
        // Failures while sending the request are reported as transport errors
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: Exception) {
            // The original exception is kept as the cause, and its message is passed along.
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            // A success body is read as Unit, so its content is discarded and only the status
            // decides the outcome.
            return response.body<Unit>()
        } else {
            // The global handler gets the URL, status code and raw body text before the failure is
            // thrown. It runs on every non-success status, whether or not it handles the error.
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            // This is always thrown after the handler call, so callers still see a ServerException
            // even when the handler acted.
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    suspend fun restoreTickets(ticketIds: List<Long>) {
        val requestBuilder = TicketRemoteUtil.restoreTicketsRequestBuilder(ticketIds)
        // Failures while sending the request are reported as transport errors
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<Unit>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    suspend fun saveTicketSummary(ticketId: Long, summary: String) {
        val requestBuilder = TicketRemoteUtil.saveTicketSummaryRequestBuilder(
            ticketId,
            summary
        )
        // Failures while sending the request are reported as transport errors
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<Unit>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    suspend fun searchTicketsForMerge(
        filter: SearchTicketsForMergeFilter,
        query: String,
    ): List<TicketMerge2> {
        val requestBuilder = TicketRemoteUtil.searchTicketsForMergeRequestBuilder(
            filter,
            query
        )
        // Failures while sending the request are reported as transport errors
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            // A null results list yields an empty list, and any entry whose toDataModel returns
            // null is dropped, so the returned list may be shorter than what the server sent.
            return response.body<SearchMergeTicketApiResponse>().results
                ?.mapNotNull { it.toDataModel() }
                ?: emptyList()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }
}
