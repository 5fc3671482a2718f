package talnero.features.ticket.data.datasource.remote

import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.mapper.form.TicketFormFieldsAgentApiModelMapper
import talnero.features.ticket.data.datasource.remote.mapper.list.toDataModel
import talnero.features.ticket.data.datasource.remote.model.response.form.TicketFormFieldListAgentApiModel
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.datasource.remote.mapper.toDataModel
import talnero.libraries.ticket.lib.data.datasource.remote.model.TicketFilterApiResponse
import talnero.libraries.ticket.lib.data.datasource.remote.model.TicketListApiModel
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

/**
 * Each call sends one request, decodes the body on 2xx, and otherwise throws ServerException.
 */
internal class TicketRemoteDataSource(
    private val ticketFormFieldsAgentApiModelMapper: TicketFormFieldsAgentApiModelMapper,
) : BaseRemoteDataSource() {

    //region ticket remote data source functions

    suspend fun getTicketFiltersForAgent() = run {
        val request = TicketRemoteUtil.getTicketFiltersForAgentRequestBuilder()
        // Any failure while sending the request is reported as a transport error
        val response: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        // Only 2xx statuses are decoded; every other status takes the error path.
        if (response.status.isSuccess()) {
            val ticketFilterApiResponse = response.body<TicketFilterApiResponse>()
            ticketFilterApiResponse.toDataModel()
        } else {
            // The error body is read as text and given to the global handler first, but
            // ServerException is still thrown whether or not the handler acted.
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>(),
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    suspend fun getTicketFormFields(ticketId: Long?, conversationType: String?) = run {
        val request = TicketRemoteUtil.getTicketFormFields(
            ticketId = ticketId,
            conversationType = conversationType
        )
        // Any failure while sending the request is reported as a transport error
        val response: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            val model = response.body<TicketFormFieldListAgentApiModel>()
            // ticketId is handed to the mapper with the parsed fields, and may be null.
            ticketFormFieldsAgentApiModelMapper(TicketFormFieldsAgentApiModelMapper.Input(model, ticketId))
        } else {
            // As with filters, the global handler sees the URL, status and raw body before
            // ServerException is thrown.
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>(),
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    suspend fun getTicketListForAgent(
        filterQuery: String?,
        orderBy: TicketSortOrderBy?,
        orderType: TicketSortOrderType?,
        contentFormat: String?,
        page: Int
    ) = run {
        // page is passed through unchecked; no range is enforced here.
        val request = TicketRemoteUtil.getTicketListForAgentRequestBuilder(
            filterQuery = filterQuery,
            orderBy = orderBy,
            orderType = orderType,
            contentFormat = contentFormat,
            page = page
        )
        // Any failure while sending the request is reported as a transport error
        val response: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            val ticketListApiModel = response.body<TicketListApiModel>()
            // A missing tickets array yields an empty list instead of an error, so callers cannot
            // tell a null payload from a page with no tickets.
            ticketListApiModel.tickets?.map { it.toDataModel() }.orEmpty()
        } else {
            // As with filters, the global handler sees the URL, status and raw body before
            // ServerException is thrown.
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>(),
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    //endregion
}
