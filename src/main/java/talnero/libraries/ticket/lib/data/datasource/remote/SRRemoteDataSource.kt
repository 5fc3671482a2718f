/*
 * Fetches requested-item data for a ticket over HTTP and maps the responses into data models. Both
 * methods follow the same steps: build a request with SRRemoteUtil, execute it, and on a 2xx
 * status deserialize the body into a response model before mapping it. On any other status, the
 * body is read as text and handed, with the request URL and status code, to the global error
 * handler, and then a ServerException is thrown. Transport failures become TransportException,
 * while coroutine cancellation passes through untouched. client and globalErrorHandler are
 * inherited from BaseRemoteDataSource.
 */
package talnero.libraries.ticket.lib.data.datasource.remote

import io.ktor.client.HttpClient
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.datasource.remote.helper.servicerequest.SRRemoteUtil
import talnero.libraries.ticket.lib.data.datasource.remote.mapper.servicerequest.toDataModel
import talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest.RequestedItemDetailResponseModel
import talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest.RequestedItemListResponse
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItem
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedListItem
import io.ktor.client.statement.request
import io.ktor.client.statement.HttpStatement
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers the experimental KType.javaType, which is used to build the type info for
 * reading bodies.
 */
@OptIn(ExperimentalStdlibApi::class)
class SRRemoteDataSource constructor(
    client: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler
) : BaseRemoteDataSource(client, globalErrorHandler) {
    suspend fun getRequestedItemDetail(
        ticketId: Long,
        requestedItemId: Long,
        language: String?
    ): RequestedCatalogItem {
        // orEmpty turns a null language into an empty string, because the builder takes a non-null
        // value.
        val builder = SRRemoteUtil.getRequestedItemDetailBuilder(ticketId, requestedItemId, language.orEmpty())
        // Any exception other than a cancellation while making the call is rethrown as
        // TransportException with the original kept as its cause, so callers deal with one
        // transport error type.
        val response = try {
            HttpStatement(builder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation has to be caught and rethrown first, because it is itself an Exception;
            // otherwise the catch below would wrap it and break cancellation of the calling
            // coroutine.
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            // Reads the response body as the detail model
            val detailType = typeOf<RequestedItemDetailResponseModel>()
            // The type info carries the Java type, KClass and KType together, so the client's
            // content conversion can choose the deserializer for the detail model.
            val itemResponse = response.call.bodyNullable(
                typeInfoImpl(detailType.javaType, RequestedItemDetailResponseModel::class, detailType)
            ) as RequestedItemDetailResponseModel
            // A null mapping result is turned into RequiredDataMissingInApiResponseException, so
            // this method never returns null.
            return itemResponse.toDataModel()
                ?: throw RequiredDataMissingInApiResponseException
        } else {
            val handler = globalErrorHandler
            val requestUrl = response.request.url.toString()
            val errorCode = response.status.value
            val errorType = typeOf<String?>()
            // The error body is read as nullable text, so the handler receives whatever the server
            // sent, or null.
            val errorBody = response.call.bodyNullable(
                typeInfoImpl(errorType.javaType, String::class, errorType)
            ) as String?
            handler.handleGlobalErrorIfAvailable(requestUrl, errorCode, errorBody)
            // The global handler runs first, and then the failure is always thrown with the full
            // response, so a non-2xx status never yields a value.
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Same flow as getRequestedItemDetail, except that it maps a list and drops entries whose
     * mapping fails instead of throwing.
     */
    suspend fun getRequestedItemsList(id: Long): List<RequestedListItem> {
        val builder = SRRemoteUtil.getRequestedItemsListRequestBuilder(id)
        val response = try {
            HttpStatement(builder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            // Reads the response body as the list model
            val listType = typeOf<RequestedItemListResponse>()
            val itemsListResponse = response.call.bodyNullable(
                typeInfoImpl(listType.javaType, RequestedItemListResponse::class, listType)
            ) as RequestedItemListResponse
            // A null requestedItems field yields an empty list; otherwise entries that map to null
            // are dropped, so three items with one unmappable entry give two results.
            return itemsListResponse.requestedItems?.mapNotNull { it.toDataModel() } ?: return emptyList()
        } else {
            val handler = globalErrorHandler
            val requestUrl = response.request.url.toString()
            val errorCode = response.status.value
            val errorType = typeOf<String?>()
            val errorBody = response.call.bodyNullable(
                typeInfoImpl(errorType.javaType, String::class, errorType)
            ) as String?
            handler.handleGlobalErrorIfAvailable(requestUrl, errorCode, errorBody)
            throw HttpClient2Exception.ServerException(response = response)
        }
    }
}
