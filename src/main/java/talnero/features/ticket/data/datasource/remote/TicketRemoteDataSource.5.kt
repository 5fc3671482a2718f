package talnero.features.ticket.data.datasource.remote

import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.mapper.conversation.toDataModel
import talnero.features.ticket.data.datasource.remote.mapper.toDataModel
import talnero.features.ticket.data.datasource.remote.model.response.EmailConfigApiResponse
import talnero.features.ticket.data.datasource.remote.model.response.ForwardTemplateAPIResponse
import talnero.features.ticket.data.datasource.remote.model.response.ParentRelatedTicketApiModel
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.model.Ticket2
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

class TicketRemoteDataSource : BaseRemoteDataSource() {

    suspend fun getEmailConfigs(accountId: Long?): List<EmailConfigDataModel> {
        val requestBuilder = TicketRemoteUtil.getEmailConfigsRequestBuilder(accountId)
        // Only the request itself is wrapped. Connection or timeout failures become
        // TransportException, while errors from reading the body later propagate unwrapped.
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        // isSuccess covers only 2xx. Redirects and other statuses take the error path.
        if (response.status.isSuccess()) {
            // A missing configs list in a successful response yields an empty list, so callers
            // cannot tell "none configured" from "field absent".
            return response.body<EmailConfigApiResponse>().emailConfigs?.map { config -> config.toDataModel() }
                ?: emptyList()
        }
        // Give the global error handler a chance to react before failing
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String?>(),
        )
        // Any non-2xx status ends here, after the global handler, even if that handler already
        // reacted.
        throw HttpClient2Exception.ServerException(response = response)
    }

    suspend fun getForwardTemplate(ticketId: Long): ForwardTemplateDataModel? {
        val requestBuilder = TicketRemoteUtil.getForwardTemplateRequestBuilder(ticketId)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<ForwardTemplateAPIResponse>().toDataModel()
        }
        // Give the global error handler a chance to react before failing
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String?>(),
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    suspend fun getParentRelatedTicket(parentId: Long): Ticket2 {
        val requestBuilder = TicketRemoteUtil.getParentRelatedTicket(parentId)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            // A success response without a parent ticket is treated as an error, not returned as
            // null, so callers always get a Ticket2 or an exception.
            return response.body<ParentRelatedTicketApiModel>().parentTicket?.toDataModel()
                ?: throw RequiredDataMissingInApiResponseException
        }
        // Give the global error handler a chance to react before failing
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String?>(),
        )
        throw HttpClient2Exception.ServerException(response = response)
    }
}
