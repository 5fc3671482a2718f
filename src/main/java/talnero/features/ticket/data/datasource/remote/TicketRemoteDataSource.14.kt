package talnero.features.ticket.data.datasource.remote

import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.mapper.merge.toDataModel
import talnero.features.ticket.data.datasource.remote.model.response.merge.ValidateMergeApiResponse
import talnero.features.ticket.data.model.actions.ValidateMergeTicketsParam
import talnero.features.ticket.data.model.merge.ValidateMergeResponse
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

/**
 * Each call maps send failures, non-2xx statuses and unusable bodies to distinct exceptions.
 */
class TicketRemoteDataSource : BaseRemoteDataSource() {

    suspend fun unarchiveTicket(ticketId: Long) {
        val api = TicketRemoteUtil.unarchiveTicketRequestBuilder(ticketId)
        // Failures while sending the request are reported as transport errors
        val response = try {
            HttpStatement(api, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            // The success body is read as Unit, so any content the server returns is ignored.
            response.body<Unit>()
        } else {
            // The global handler gets the URL, status code and raw error body before the exception
            // is thrown, so app-wide errors are handled even if the caller catches the exception.
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>(),
            )
            // Any non-2xx status ends here, so callers never receive a value for a failed
            // response.
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun validateMergeTickets(param: ValidateMergeTicketsParam): ValidateMergeResponse {
        val api = TicketRemoteUtil.validateMergeTicketsRequestBuilder(param)
        val response = try {
            HttpStatement(api, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            // A success status alone is not enough. If the mapped model comes back null, required
            // data is missing and RequiredDataMissingInApiResponseException is thrown instead.
            return response.body<ValidateMergeApiResponse>().toDataModel()
                ?: throw RequiredDataMissingInApiResponseException
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>(),
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    suspend fun watchTicket(ticketId: Long, userId: Long) {
        val api = TicketRemoteUtil.watchTicketRequestBuilder(ticketId, userId)
        val response = try {
            HttpStatement(api, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            response.body<Unit>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>(),
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

}
