package talnero.features.ticket.data.datasource.remote

import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.mapper.toDataModel
import talnero.features.ticket.data.datasource.remote.mapper.detail.toDataModel
import talnero.features.ticket.data.datasource.remote.mapper.list.toDataModel
import talnero.features.ticket.data.datasource.remote.model.response.SearchRelatedTicketsApiModel
import talnero.features.ticket.data.datasource.remote.model.response.TicketFilterDetailApiModel
import talnero.features.ticket.data.datasource.remote.model.response.detail.TicketDetailAgentApiModel
import talnero.features.ticket.data.model.TicketFilterDetailResponse
import talnero.features.ticket.data.model.detail.TicketDetailsAgent
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.model.Ticket2

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * Each call builds its request, wraps any execution failure as TransportException, maps a 2xx
 * body, and otherwise reports the error to the global handler before throwing ServerException.
 */
class TicketRemoteDataSource(
    private val json: Json,
) : BaseRemoteDataSource() {

    suspend fun getSearchRelatedTickets(
        ticketGroupId: Long,
        searchTerms: String
    ): List<Ticket2> {
        val request = TicketRemoteUtil.getSearchRelatedTickets(
            ticketGroupId,
            searchTerms
        )
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        return if (response.status.isSuccess()) {
            val searchRelatedTicketsResponseApiModel = response.body<SearchRelatedTicketsApiModel>()
            // A missing result list gives an empty list, and entries whose mapping yields null are
            // dropped.
            searchRelatedTicketsResponseApiModel.searchResults?.mapNotNull { it.toDataModel() } ?: emptyList()
        } else {
            val requestUrl = response.request.url.toString()
            val errorCode = response.status.value
            val errorBody = response.body<String?>()
            // The global handler sees the URL, status and raw body first; ServerException is
            // thrown whether or not it acts.
            globalErrorHandler.handleGlobalErrorIfAvailable(requestUrl, errorCode, errorBody)
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    suspend fun getTicketDetailsForAgent(
        ticketId: Long,
        canFetchRelatedTickets: Boolean
    ): TicketDetailsAgent {
        val request = TicketRemoteUtil.getTicketDetailForAgent(
            ticketId,
            canFetchRelatedTickets,
        )
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return if (response.status.isSuccess()) {
            // The raw JSON tells whether the "acknowledged_by_id" key is present at all
            val jsonObject = json.parseToJsonElement(response.body<String>()).jsonObject
            val ticketJsonObject = jsonObject["ticket"]?.jsonObject
            // Only the key's presence counts, so a key holding null still sets acknowledgedBy to
            // true; a missing "ticket" object gives false.
            val acknowledgedById = ticketJsonObject?.keys?.firstOrNull { it == "acknowledged_by_id" }
            // HttpStatement.execute() downloads the whole body into memory, so it can be read once
            // as a String and again as the typed model.
            val responseBody = response.body<TicketDetailAgentApiModel>()
            // A response without a ticket object is an error rather than an empty result.
            val ticket = responseBody.ticket?.toDataModel()?.copy(
                acknowledgedBy = acknowledgedById != null,
            ) ?: throw RequiredDataMissingInApiResponseException
            ticket
        } else {
            val requestUrl = response.request.url.toString()
            val errorCode = response.status.value
            val errorBody = response.body<String?>()
            globalErrorHandler.handleGlobalErrorIfAvailable(requestUrl, errorCode, errorBody)
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    suspend fun getTicketFiltersDetailsForAgent(
        filterGroup: String
    ): TicketFilterDetailResponse {
        val request = TicketRemoteUtil.getTicketFiltersDetails(
            filterGroup
        )
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        return if (response.status.isSuccess()) {
            val responseBody = response.body<TicketFilterDetailApiModel>()
            // A null mapping means required fields were absent, so this throws instead of
            // returning partial data.
            responseBody.toDataModel() ?: throw RequiredDataMissingInApiResponseException
        } else {
            val requestUrl = response.request.url.toString()
            val errorCode = response.status.value
            val errorBody = response.body<String?>()
            globalErrorHandler.handleGlobalErrorIfAvailable(requestUrl, errorCode, errorBody)
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

}
