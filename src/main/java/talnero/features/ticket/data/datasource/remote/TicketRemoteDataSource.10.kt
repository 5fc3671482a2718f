package talnero.features.ticket.data.datasource.remote

import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.model.response.WatcherIdsApiModel
import talnero.features.ticket.data.datasource.remote.model.response.formtemplate.TicketTemplateApiResponse
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.business.data.datasource.remote.mapper.formtemplate.toDataModel
import talnero.libraries.common.business.data.model.formtemplate.FormTemplate
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import lk.w_2

/**
 * Every call follows the same pattern. Any exception during execution becomes a
 * TransportException. A non-2xx status is first passed to globalErrorHandler and then raised as a
 * ServerException.
 */
class TicketRemoteDataSource : BaseRemoteDataSource() {
    suspend fun getTicketTemplates(): List<FormTemplate> {
        val builder = TicketRemoteUtil.getTicketTemplatesRequestBuilder()
        val response = run {
            try {
                // Wrapping lets callers tell a request that never completed apart from a
                // ServerException, which always carries a received response.
                HttpStatement(builder, client).execute()
            } catch (e: Exception) {
                throw HttpClient2Exception.TransportException(e.message, e)
            }
        }
        if (response.status.isSuccess()) {
            val result = response.body<TicketTemplateApiResponse>()
            val ticketTemplates = result.ticketTemplates
            // A missing template list gives an empty result instead of an error. Templates whose
            // mapping returns null are dropped, so the result can be shorter than the response.
            return ticketTemplates?.mapNotNull { it.toDataModel() } ?: emptyList()
        } else {
            // The URL, status code and raw body are handed over before throwing, so global
            // handling runs before the caller sees the exception.
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    suspend fun getWatcherIds(ticketId: Long): List<Long> {
        val builder = TicketRemoteUtil.getWatcherIdsRequestBuilder(ticketId)
        val response = run {
            try {
                HttpStatement(builder, client).execute()
            } catch (e: Exception) {
                throw HttpClient2Exception.TransportException(e.message, e)
            }
        }
        if (response.status.isSuccess()) {
            val result = response.body<WatcherIdsApiModel>()
            // A missing watcherIds field gives an empty list, the same as a ticket with no
            // watchers.
            return result.watcherIds ?: emptyList()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun moveTicketWorkspace(
        ticketIds: List<Long>,
        workspaceId: Long,
        spaceTypeId: Long?,
        spaceAssigneeId: Long?
    ) {
        val builder =
            TicketRemoteUtil.moveTicketWorkspaceRequestBuilder(
                ticketIds,
                workspaceId,
                spaceTypeId,
                spaceAssigneeId
            )
        val response = run {
            try {
                HttpStatement(builder, client).execute()
            } catch (e: Exception) {
                throw HttpClient2Exception.TransportException(e.message, e)
            }
        }
        if (response.status.isSuccess()) {
            response.body<Unit>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun pickUpTickets(ticketIds: List<Long>) {
        val result = run {
            val requestBuilder = TicketRemoteUtil.pickUpTicketsRequestBuilder(ticketIds)
            run {
                try {
                    HttpStatement(requestBuilder, client).execute()
                } catch (e: Exception) {
                    throw HttpClient2Exception.TransportException(e.message, e)
                }
            }
        }
        if (result.status.isSuccess()) {
            // This success status still means the pick-up did not go through
            if (result.status == w_2.t.s()) {
                throw HttpClient2Exception.ServerException(response = result)
            }
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                result.request.url.toString(),
                result.status.value,
                result.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = result)
        }
    }

}
