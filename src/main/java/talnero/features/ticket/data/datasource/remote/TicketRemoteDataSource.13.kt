package talnero.features.ticket.data.datasource.remote

import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

/**
 * Every call here follows one pattern: send the built request, map send failures to
 * TransportException, and map any non-2xx status to ServerException after the global handler has
 * seen it.
 */
class TicketRemoteDataSource : BaseRemoteDataSource() {
    suspend fun setResolutionNotes(ticketId: Long, notes: String): Unit {
        val builder = TicketRemoteUtil.setResolutionNotesRequestBuilder(ticketId, notes)
        val response = try {
            client.request(builder)
        } catch (e: Exception) {
            // Any exception thrown while sending is rethrown with the original as its cause, so
            // callers only have to handle the two HttpClient2Exception kinds.
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        // isSuccess covers only 2xx statuses, so redirects and other non-2xx replies that reach
        // this point take the error path.
        if (response.status.isSuccess()) {
            return response.body<Unit>()
        }
        // Let the global handler react to the failed call before reporting it
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        // The response is kept in the exception so callers can tell a server rejection from a
        // transport failure.
        throw HttpClient2Exception.ServerException(response = response)
    }

    suspend fun spamTickets(ticketIds: List<Long>): Unit {
        val builder = TicketRemoteUtil.spamTicketsRequestBuilder(ticketIds)
        val response = try {
            client.request(builder)
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<Unit>()
        }
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    suspend fun unSpamTickets(ticketIds: List<Long>): Unit {
        val builder = TicketRemoteUtil.unSpamTicketsRequestBuilder(ticketIds)
        val response = try {
            client.request(builder)
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<Unit>()
        }
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    suspend fun unWatchTicket(ticketId: Long, watcherId: Long): Unit {
        val builder = TicketRemoteUtil.unWatchTicketRequestBuilder(ticketId, watcherId)
        val response = try {
            client.request(builder)
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<Unit>()
        }
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }
}
