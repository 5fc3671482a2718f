package talnero.features.ticket.data.datasource.remote

import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.mapper.conversation.toDataModel
import talnero.features.ticket.data.datasource.remote.mapper.freddy.toDataModel
import talnero.features.ticket.data.datasource.remote.mapper.toDataModel
import talnero.features.ticket.data.datasource.remote.model.response.ChildRelatedTicketsApiModel
import talnero.features.ticket.data.datasource.remote.model.response.ConversationListApiModel
import talnero.features.ticket.data.datasource.remote.model.response.ConversationRequesterApiModel
import talnero.features.ticket.data.datasource.remote.model.response.freddy.GenerateFreddyTextApiModel
import talnero.features.ticket.data.model.ChildTicketType
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.model.Ticket2
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

// Remote calls that fetch ticket summaries, child related tickets and conversations,
// and turn their responses into data models or server errors. A request that fails
// to execute is reported as a transport error.
class TicketRemoteDataSource : BaseRemoteDataSource() {

    /**
     * The return type is inferred from the success branch of run, because the other branch always
     * throws.
     */
    suspend fun generateTicketSummary(
        ticketId: Long,
        shouldCheckPreference: Boolean,
        shouldForceRegenerate: Boolean
    ) = run {
        val request = TicketRemoteUtil.generateTicketSummaryRequestBuilder(
            ticketId,
            shouldCheckPreference,
            shouldForceRegenerate
        )

        val apiResponse = try {
            HttpStatement(request, getClient()).execute()
        } catch (e: Exception) {
            // Any exception while sending or receiving becomes a transport error, kept apart from
            // the server errors thrown for non-2xx statuses below.
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        // isSuccess is true only for 2xx codes, so redirects that reach here, such as 304, are
        // treated as server errors.
        if (apiResponse.status.isSuccess()) {
            apiResponse.body<GenerateFreddyTextApiModel>().toDataModel()
        } else {
            // The global handler gets the request URL, status code and raw body text before the
            // server error is thrown, so it runs for every non-2xx response.
            getGlobalErrorHandler().handleGlobalErrorIfAvailable(
                apiResponse.request.url.toString(),
                apiResponse.status.value,
                apiResponse.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = apiResponse)
        }
    }

    /**
     * Throws a transport error if the request cannot be completed, and a server error on a non-2xx
     * status.
     */
    suspend fun getChildRelatedTickets(
        ticketId: Long,
        parentSpaceId: Int,
        childTicketType: ChildTicketType
    ): List<Ticket2> {
        val request = TicketRemoteUtil.getChildRelatedTickets(ticketId, parentSpaceId, childTicketType)

        val apiResponse = try {
            HttpStatement(request, getClient()).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (apiResponse.status.isSuccess()) {
            // A missing child list gives an empty result, and entries whose mapping returns null
            // are dropped, so the result can be shorter than the server's list.
            return apiResponse.body<ChildRelatedTicketsApiModel>().childTickets.orEmpty().mapNotNull { it.toDataModel() }
        } else {
            getGlobalErrorHandler().handleGlobalErrorIfAvailable(
                apiResponse.request.url.toString(),
                apiResponse.status.value,
                apiResponse.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = apiResponse)
        }
    }

    suspend fun getConversationList(
        ticketId: Long,
        conversationIndex: Int?,
        limit: Int
    ) = run {
        val request = TicketRemoteUtil.getConversationListRequestBuilder(ticketId, conversationIndex, limit)

        val apiResponse = try {
            HttpStatement(request, getClient()).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (apiResponse.status.isSuccess()) {
            apiResponse.body<ConversationListApiModel>().toDataModel()
        } else {
            getGlobalErrorHandler().handleGlobalErrorIfAvailable(
                apiResponse.request.url.toString(),
                apiResponse.status.value,
                apiResponse.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = apiResponse)
        }
    }

    suspend fun getConversationListRequester(ticketId: Long, serial: Int?) = run {
        val request = TicketRemoteUtil.getConversationListRequesterRequestBuilder(ticketId, serial)

        val apiResponse = try {
            HttpStatement(request, getClient()).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (apiResponse.status.isSuccess()) {
            // Unlike child tickets, every requester entry is mapped one-to-one, so none is
            // dropped.
            apiResponse.body<List<ConversationRequesterApiModel>>().map { it.toDataModel() }
        } else {
            getGlobalErrorHandler().handleGlobalErrorIfAvailable(
                apiResponse.request.url.toString(),
                apiResponse.status.value,
                apiResponse.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = apiResponse)
        }
    }
}
