/*
 * Fetches a service catalog item's details and a page of its additional items over Ktor, mapping
 * response bodies into data models. Both methods build the request with ServiceCatalogRemoteUtils
 * and send it, wrapping transport failures. They map a successful body, and otherwise report the
 * error to the global handler before throwing ServerException.
 */
package talnero.features.ticket.data.datasource.remote

import talnero.features.ticket.data.datasource.remote.helper.servicecatalog.ServiceCatalogRemoteUtils
import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.ServiceCatalogAdditionalItemsForAgentMapper
import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.ServiceCatalogDetailsApiMapper
import talnero.features.ticket.data.datasource.remote.model.response.servicecatalog.ServiceCatalogAdditionalItemApiModel
import talnero.features.ticket.data.datasource.remote.model.response.servicecatalog.ServiceCatalogDetailApiModel
import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogAdditionalItemsForAgent
import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogForAgentDetails
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

class ServiceCatalogRemoteDataSource(
    client: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler,
    private val serviceCatalogDetailsApiMapper: ServiceCatalogDetailsApiMapper,
    private val serviceCatalogAdditionalItemsForAgentMapper: ServiceCatalogAdditionalItemsForAgentMapper
) : BaseRemoteDataSource(client, globalErrorHandler) {

    suspend fun getServiceCatalogDetails(itemId: Long): ServiceCatalogForAgentDetails {
        val requestBuilder = ServiceCatalogRemoteUtils.getServiceCatalogDetailsRequestBuilder(itemId)
        // Cancellation is an Exception subtype, so it is rethrown first to keep coroutine
        // cancellation from turning into a transport error.
        val response = try {
            client.request(requestBuilder)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (exception: Exception) {
            // Failures that happen before any response exists, such as connection errors, become
            // TransportException with the original exception kept as the cause.
            throw HttpClient2Exception.TransportException(exception.message, exception)
        }

        // isSuccess holds for status codes 200 to 299, and anything else drops to the error path.
        if (response.status.isSuccess()) {
            val responseBody = response.body<ServiceCatalogDetailApiModel>()
            // A null mapping of serviceItem means required data is absent, so the shared
            // missing-data exception is thrown.
            return serviceCatalogDetailsApiMapper(responseBody.serviceItem) ?: throw RequiredDataMissingInApiResponseException
        }

        with(response) {
            // The handler gets the request URL, the numeric status and the error body read as
            // text.
            globalErrorHandler.handleGlobalErrorIfAvailable(request.url.toString(), status.value, body<String>())
        }

        // Reached for any non-2xx response once the handler returns.
        throw HttpClient2Exception.ServerException(response = response)
    }

    /**
     * Same flow as the details call, with the page number passed to the request builder. The
     * mapper's result is returned as is, without a missing-data check.
     */
    suspend fun getServiceCatalogAdditionalItems(itemId: Long, page: Int): ServiceCatalogAdditionalItemsForAgent {
        val requestBuilder = ServiceCatalogRemoteUtils.getServiceCatalogAdditionalItemsRequestBuilder(itemId, page)
        val response = try {
            client.request(requestBuilder)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (exception: Exception) {
            throw HttpClient2Exception.TransportException(exception.message, exception)
        }

        if (response.status.isSuccess()) {
            val responseBody = response.body<ServiceCatalogAdditionalItemApiModel>()
            return serviceCatalogAdditionalItemsForAgentMapper(responseBody)
        }

        with(response) {
            globalErrorHandler.handleGlobalErrorIfAvailable(request.url.toString(), status.value, body<String>())
        }

        throw HttpClient2Exception.ServerException(response = response)
    }
}
