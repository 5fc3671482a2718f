/*
 * Wraps five service catalog HTTP calls that all follow one path: a request builder from
 * ServiceCatalogSupportRemoteUtil is executed through HttpStatement on the client inherited from
 * BaseRemoteDataSource, and the response status picks the branch. On success the body is decoded
 * into an API model and turned into a data model, either by a toDataModel extension or, for
 * details, by the injected mapper. On a non-success status the URL, numeric status and body text
 * go to the global error handler first, then a ServerException is thrown. Failures before a
 * response exists become TransportException, and coroutine cancellation passes through unchanged.
 */
package talnero.features.supportportal.data.datasource.remote

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import talnero.features.supportportal.data.datasource.remote.helper.servicecatalog.ServiceCatalogSupportRemoteUtil
import talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog.toDataModel
import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogAdditionalItemsResponseApiModel
import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogDetailApiModel
import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogItemsResponseApiModel
import talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog.ServiceCatalogDetailApiModelMapper
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.datasource.remote.model.servicecatalog.SearchServiceCatalogResponse
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogItem
import io.ktor.http.isSuccess

/**
 * httpClient and globalErrorHandler are handed to the base class, which exposes them as client and
 * globalErrorHandler; the detail mapper is the only dependency kept here, and only
 * getServiceCatalogDetail uses it.
 */
class ServiceCatalogSupportRemoteDataSource(
    httpClient: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler,
    private val serviceCatalogDetailApiModelMapper: ServiceCatalogDetailApiModelMapper
) : BaseRemoteDataSource(httpClient, globalErrorHandler) {
    /**
     * A null catalogItems list yields an empty list, and items whose toDataModel returns null are
     * dropped, so three returned items with one unmappable give a list of two.
     */
    suspend fun getSearchServiceCatalog(query: String, page: Int): List<ServiceCatalogItem> {
        val request = ServiceCatalogSupportRemoteUtil.getSearchServiceCatalogRequestBuilder(query, page)
        val response = try {
            // Any exception other than a cancellation thrown while sending or receiving is
            // rewrapped as TransportException, so callers can tell network failures apart from
            // error statuses, which are checked below.
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // This catch must come before the generic Exception one, because CancellationException
            // is itself an Exception and would otherwise be rewrapped, turning a coroutine
            // cancellation into a reported network failure.
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        return if (response.status.isSuccess()) {
            response.body<SearchServiceCatalogResponse>()
                .catalogItems
                ?.mapNotNull { it.toDataModel() } ?: emptyList()
        } else {
            // Give the global handler a chance to react before failing with the response
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            // The whole response is attached so callers can still read its status after the
            // handler has run; this throw also gives the else branch type Nothing, which is why
            // the method's declared return type holds.
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * The result type is inferred from the run block: the else branch only throws, so the function
     * returns whatever toDataModel produces for ServiceCatalogAdditionalItemsResponseApiModel.
     */
    suspend fun getServiceCatalogAdditionalItems(id: Long, perPage: Int, page: Int) = run {
        val request = ServiceCatalogSupportRemoteUtil.getServiceCatalogAdditionalItemsRequestBuilder(id, perPage, page)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            // The page arguments only shape the request; the response is mapped as a single
            // object, not filtered like the search results.
            response.body<ServiceCatalogAdditionalItemsResponseApiModel>().toDataModel()
        } else {
            // Give the global handler a chance to react before failing with the response
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Returns whatever the injected ServiceCatalogDetailApiModelMapper produces, so changing that
     * mapper changes this method's inferred return type.
     */
    suspend fun getServiceCatalogDetail(id: Long) = run {
        val request = ServiceCatalogSupportRemoteUtil.getServiceCatalogDetailsRequestBuilder(id)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            val apiResponse = response.body<ServiceCatalogDetailApiModel>()
            serviceCatalogDetailApiModelMapper.invoke(apiResponse)
        } else {
            // Give the global handler a chance to react before failing with the response
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * categoryId is passed to the request builder as is, null included; any handling of a missing
     * category happens in that builder.
     */
    suspend fun getServiceCatalogItems(
        perPage: Int,
        page: Int,
        categoryId: Long?
    ) = run {
        val request = ServiceCatalogSupportRemoteUtil.getServiceCatalogItemsRequestBuilder(perPage, page, categoryId)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            // The explicit type on apiResponse is what picks the deserialization target for
            // body(), since no type argument is given.
            val apiResponse: ServiceCatalogItemsResponseApiModel = response.body()
            apiResponse.toDataModel()
        } else {
            // Give the global handler a chance to react before failing with the response
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    @Throws(HttpClient2Exception.ServerException::class, HttpClient2Exception.TransportException::class)
    suspend fun postServiceCatalogRequest(
        request: ServiceCatalogRequestItemDomainModel,
        attachmentIds: List<Long>
    ) {
        val requestBuilder = ServiceCatalogSupportRemoteUtil.postServiceCatalogRequestRequestBuilder(request, attachmentIds)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            // The success path returns nothing to the caller; the body is requested as Unit, so no
            // payload is decoded into a model.
            response.body<Unit>()
        } else {
            // Give the global handler a chance to react before failing with the response
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }
}
