/*
 * Reads and submits support-portal tickets for a requester over Ktor. Each method builds its
 * request with TicketSupportRemoteUtil and executes it on the client that BaseRemoteDataSource
 * supplies. On a success status it decodes the body into a data model, and on any other status it
 * reports the failure. Every method repeats the same three steps. A thrown exception other than
 * cancellation becomes TransportException. A 2xx status decodes the body. Any other status sends
 * the URL, status code and body text to the global error handler and then throws ServerException.
 * The class keeps no state between calls apart from its constructor dependencies.
 */
package talnero.features.supportportal.data.datasource.remote

import talnero.features.supportportal.data.datasource.remote.helper.ticket.TicketSupportRemoteUtil
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.createform.TicketCreateFormApiModelMapper
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail.TicketDetailApiModelMapper
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.toDataModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.AgentForGroupApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.SearchTicketResponse
import talnero.features.supportportal.data.datasource.remote.model.ticket.TicketListSupportPortalApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.createform.TicketCreateFormApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.TicketDetailApiModel
import talnero.features.supportportal.data.model.ticket.CreateRequesterTicketParam
import talnero.features.supportportal.data.model.ticket.EditRequesterTicketParam
import talnero.features.supportportal.data.model.ticket.SupportSearchTicket
import talnero.features.supportportal.data.model.ticket.createform.TicketCreateFormSupportPortal
import talnero.features.supportportal.data.model.ticket.detail.TicketDetailSupportPortal
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

/**
 * httpClient and globalErrorHandler are plain constructor parameters passed on to the base class,
 * which is where client and globalErrorHandler come from. Only the two mappers are stored here,
 * and they are used just for the detail and create-form responses.
 */
class TicketSupportPortalRemoteDataSource(
    httpClient: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler,
    private val ticketDetailApiModelMapper: TicketDetailApiModelMapper,
    private val createFormApiModelMapper: TicketCreateFormApiModelMapper,
) : BaseRemoteDataSource(httpClient, globalErrorHandler) {

    /**
     * The return type is inferred from toDataModel on TicketListSupportPortalApiModel. The
     * nullable filter, sort and requester arguments and the page number go to the request builder
     * unchanged, so how a null is handled is decided there.
     */
    suspend fun getTicketListForRequester(
        filterId: String?,
        orderBy: TicketSortOrderBy?,
        orderType: TicketSortOrderType?,
        requestedBy: String?,
        page: Int
    ) = run {
        val requestBuilder =
            TicketSupportRemoteUtil.getTicketListForRequesterRequestBuilder(filterId, orderBy, orderType, requestedBy, page)
        val response = try {
            // Any exception thrown while executing the request, before a status is known, is
            // rethrown as TransportException with the original as its cause, except a cancellation
            // (the list request disposed for a newer one); a non-success status is never reported
            // this way.
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // This clause has to come before the catch of Exception, because this
            // CancellationException type is itself an Exception. If the order were swapped,
            // cancellation would be wrapped as TransportException and would stop propagating as
            // cancellation.
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        // isSuccess accepts only status codes from 200 through 299. Redirect codes that reach this
        // point are treated as failures, as are 4xx and 5xx.
        if (response.status.isSuccess()) {
            response.body<TicketListSupportPortalApiModel>().toDataModel()
        } else {
            // Let the global handler react to the failure before it is reported to the caller
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            // The exception carries the whole response, so callers can inspect the status. It is
            // thrown after the global handler call returns, which means both happen for every
            // failing status.
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * The decoded TicketDetailApiModel is wrapped in the mapper's Input type, and the mapper's
     * result is returned directly as the declared TicketDetailSupportPortal.
     */
    suspend fun getTicketDetailForRequester(id: Long): TicketDetailSupportPortal = run {
        val requestBuilder = TicketSupportRemoteUtil.getTicketDetailForRequesterRequestBuilder(id)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            ticketDetailApiModelMapper.invoke(
                TicketDetailApiModelMapper.Input(response.body<TicketDetailApiModel>())
            )
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * id may be null and is forwarded to the request builder as is, so the same method serves both
     * a null id and a specific id.
     */
    suspend fun getTicketCreateFormForRequester(id: Long?): TicketCreateFormSupportPortal = run {
        val requestBuilder = TicketSupportRemoteUtil.getTicketCreateFormForRequesterRequestBuilder(id)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            // Mapping here goes through the injected mapper rather than a toDataModel extension,
            // so any conversion logic for the create form lives in TicketCreateFormApiModelMapper.
            createFormApiModelMapper.invoke(
                TicketCreateFormApiModelMapper.Input(response.body<TicketCreateFormApiModel>())
            )
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    @Throws(HttpClient2Exception.ServerException::class, HttpClient2Exception.TransportException::class)
    suspend fun editTicketForRequester(param: EditRequesterTicketParam): Unit = run {
        val requestBuilder = TicketSupportRemoteUtil.editTicketForRequesterRequestBuilder(param)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            // Decoding as Unit means nothing from a successful response reaches the caller;
            // completing without an exception is the only signal that the edit succeeded.
            response.body<Unit>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    @Throws(HttpClient2Exception.ServerException::class, HttpClient2Exception.TransportException::class)
    suspend fun createTicketForRequester(param: CreateRequesterTicketParam): Unit = run {
        val requestBuilder = TicketSupportRemoteUtil.createTicketForRequesterRequestBuilder(param)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            response.body<Unit>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * query may be null and is passed unchanged to the request builder together with the page
     * number.
     */
    suspend fun getSearchTicketsForRequester(
        query: String?,
        page: Int
    ): List<SupportSearchTicket> = run {
        val requestBuilder = TicketSupportRemoteUtil.getSearchTicketsForRequesterRequestBuilder(query, page)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            // A missing tickets field yields an empty list rather than an error. Entries whose
            // conversion gives null are dropped, so a response with three tickets where one
            // converts to null returns two items.
            response.body<SearchTicketResponse>().tickets?.mapNotNull { it.toDataModel() } ?: emptyList()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    suspend fun getAgentGroupRelationForRequester(
        groupId: Long?,
        workspaceId: Long?
    ) = run {
        // Both ids are nullable and go to the request builder unchanged.
        val requestBuilder = TicketSupportRemoteUtil.getAgentGroupRelationForRequesterRequestBuilder(groupId, workspaceId)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            // The body must decode as a top-level list. Unlike the search result, every element is
            // converted with map and none are dropped, so the output has as many items as the
            // response.
            response.body<List<AgentForGroupApiModel>>().map { it.toDataModel() }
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
