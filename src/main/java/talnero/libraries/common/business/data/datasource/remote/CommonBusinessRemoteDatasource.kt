/*
 * Fetches business data over HTTP and proxies WebView resource loads through a dedicated client.
 * Every method takes the same path: CommonBusinessRemoteUtil builds the request, HttpStatement
 * executes it, and a failure during execution becomes a TransportException while coroutine
 * cancellation is rethrown as is. A 2xx body is then deserialized and mapped with toDataModel. Any
 * other status is first reported to the inherited globalErrorHandler, with the URL, status code
 * and raw body text, and then thrown as a ServerException. Only the WebView method skips that
 * reporting step.
 */
package talnero.libraries.common.business.data.datasource.remote

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.common.business.data.datasource.remote.helper.CommonBusinessRemoteUtil
import talnero.libraries.common.business.data.datasource.remote.mapper.toDataModel
import talnero.libraries.common.business.data.datasource.remote.model.AgentsGroupsApiModel
import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel
import talnero.libraries.common.business.data.datasource.remote.model.AttachmentUrlApiModel
import talnero.libraries.common.business.data.datasource.remote.model.AutoCompleteAgentApiResponse
import talnero.libraries.common.business.data.datasource.remote.model.AutoCompleteRequesterApiResponse
import talnero.libraries.common.business.data.datasource.remote.model.LocationsApiModel
import talnero.libraries.common.business.data.datasource.remote.model.RHSMenuItemApiModel
import talnero.libraries.common.business.data.datasource.remote.model.RtsParamsApiModel
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.common.business.data.model.AutoCompleteAgent
import talnero.libraries.common.business.data.model.AgentsGroups
import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.AttachmentUrl
import talnero.libraries.common.business.data.model.Location
import talnero.libraries.common.business.data.model.RHSMenuItem
import talnero.libraries.common.business.data.model.AutoCompleteRequester
import talnero.libraries.common.business.data.model.RtsParams
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.request
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.toInputStream

/**
 * The client and globalErrorHandler arguments go to BaseRemoteDataSource, and each method below
 * reads them back from it as client and globalErrorHandler. Only getWebViewResourceResponse uses
 * webViewClient, and only uploadAttachment passes context on to the request builder.
 */
class CommonBusinessRemoteDatasource(
    private val context: Context,
    client: HttpClient,
    private val webViewClient: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler,
) : BaseRemoteDataSource(
    client,
    globalErrorHandler,
) {
    /**
     * channels and source go straight to the request builder. The declared return type is
     * nullable, so whatever toDataModel yields is returned to the caller without any further
     * check.
     */
    suspend fun getRtsParams(channels: List<String>, source: String): RtsParams? {
        val requestBuilder = CommonBusinessRemoteUtil.getRtsParamsRequestBuilder(channels, source)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure while the request runs, such as a connection or timeout error, is
            // wrapped here. The original exception is kept as the cause and its message is carried
            // over.
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return when {
            // isSuccess accepts only status codes from 200 to 299. A 204 takes this branch, while
            // a 304 or a 401 falls through to the error branch.
            response.status.isSuccess() ->
                response.body<RtsParamsApiModel>().toDataModel()

            else -> {
                // The global handler gets a chance to react before the server error is thrown
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body<String>(),
                )
                // By this point the handler has already returned. The exception carries the whole
                // response, so callers can still inspect the status.
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    suspend fun getLocationsHierarchy(query: String): List<Location> {
        val requestBuilder = CommonBusinessRemoteUtil.getLocationHierarchyRequestBuilder(query)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return when {
            response.status.isSuccess() ->
                response.body<LocationsApiModel>().locations?.mapNotNull {
                    it?.toDataModel()
                } ?: listOf()

            else -> {
                // The body is read as plain text for the handler whatever the server sent, so the
                // handler sees the raw error payload rather than a parsed model.
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body<String>(),
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    suspend fun getRHSMenuItemsList(moduleType: ModuleType, moduleId: Long): List<RHSMenuItem> {
        val requestBuilder = CommonBusinessRemoteUtil.getRHSMenuListRequestBuilder(moduleType, moduleId)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return when {
            response.status.isSuccess() -> {
                // The response body is expected to be a bare JSON array rather than an object that
                // wraps a list.
                val rhsMenuItemApiModelList = response.body<List<RHSMenuItemApiModel>>()
                // mapNotNull silently drops any menu item that the mapper turns into null, so the
                // returned list can be shorter than the array the server sent.
                rhsMenuItemApiModelList.mapNotNull { it.toDataModel() }
            }

            else -> {
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body<String>(),
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    suspend fun searchAgents(query: String): List<AutoCompleteAgent> {
        val requestBuilder = CommonBusinessRemoteUtil.getSearchAgentsRequestBuilder(query)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return when {
            // Unlike locations, every result here is mapped one to one with map. No null filtering
            // happens, so the list size always equals the number of results in the response.
            response.status.isSuccess() ->
                response.body<AutoCompleteAgentApiResponse>().results.map { result ->
                    result.toDataModel()
                }

            else -> {
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body<String>(),
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    /**
     * Follows the same shape as searchAgents: one mapped entry for each element of results, with
     * no filtering.
     */
    suspend fun searchRequesters(query: String): List<AutoCompleteRequester> {
        val requestBuilder = CommonBusinessRemoteUtil.getSearchRequesterRequestBuilder(query)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return when {
            response.status.isSuccess() ->
                response.body<AutoCompleteRequesterApiResponse>().results.map { result ->
                    result.toDataModel()
                }

            else -> {
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body<String>(),
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    /**
     * attachmentId and approvalToken are both handed to the request builder. The mapped model is
     * returned even if the mapper yields null, since the return type allows it.
     */
    suspend fun getAttachmentUrl(attachmentId: Long, approvalToken: String): AttachmentUrl? {
        val requestBuilder = CommonBusinessRemoteUtil.getAttachmentUrlRequestBuilder(attachmentId, approvalToken)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return when {
            response.status.isSuccess() -> response.body<AttachmentUrlApiModel>().toDataModel()

            else -> {
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body<String>(),
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    /**
     * This method runs on webViewClient instead of client. When the status is not 2xx it throws a
     * ServerException straight away, and globalErrorHandler is never called.
     */
    suspend fun getWebViewResourceResponse(request: WebResourceRequest): WebResourceResponse {
        val requestBuilder = CommonBusinessRemoteUtil.getWebViewResourceResponseRequestBuilder(request)
        val response = try {
            HttpStatement(requestBuilder, webViewClient).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return when {
            response.status.isSuccess() -> {
                // The body channel is turned into an InputStream, and WebResourceResponse takes
                // that stream as its data for the WebView to read.
                val inputStream = response.bodyAsChannel().toInputStream()
                // Either value is null when the server leaves it out.
                WebResourceResponse(
                    response.contentType()?.withoutParameters()?.toString(),
                    response.charset()?.name(),
                    inputStream,
                )
            }

            else -> throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Takes no arguments because the request builder needs none. The mapper's result is returned
     * as is, and it may be null under the nullable return type.
     */
    suspend fun getAgentsGroups(): AgentsGroups? {
        val requestBuilder = CommonBusinessRemoteUtil.getBootstrapAgentsGroupsRequestBuilder()
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return when {
            response.status.isSuccess() -> response.body<AgentsGroupsApiModel>().toDataModel()

            else -> {
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body<String>(),
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    /**
     * context is passed only to this request builder. Every other builder in this class works from
     * plain values alone.
     */
    suspend fun uploadAttachment(attachment: UserDeviceAttachment2): Attachment {
        val requestBuilder = CommonBusinessRemoteUtil.uploadAttachmentRequestBuilder(context, attachment)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return when {
            // A mapper result of null is turned into RequiredDataMissingInApiResponseException,
            // which is why the return type here is non-null even though other methods return
            // mapper results that may be null.
            response.status.isSuccess() ->
                response.body<AttachmentApiModel>().toDataModel()
                    ?: throw RequiredDataMissingInApiResponseException

            else -> {
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body<String>(),
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    /**
     * The method returns nothing. Success is signalled only by returning normally, and failure
     * always comes as a TransportException or a ServerException.
     */
    suspend fun updateAttachment(sharedAttachableId: Long, attachmentId: Long) {
        val requestBuilder = CommonBusinessRemoteUtil.putAttachmentRequestBuilder(sharedAttachableId, attachmentId)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        when {
            // Reading the body as Unit consumes the response without deserializing it into any
            // model. This branch's value is discarded because the when is not returned.
            response.status.isSuccess() -> response.body<Unit>()

            else -> {
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body<String>(),
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    /**
     * Works the same way as updateAttachment. Only the attachmentId goes into the request, and a
     * successful response body is read as Unit and discarded.
     */
    suspend fun deleteAttachment(attachmentId: Long) {
        val requestBuilder = CommonBusinessRemoteUtil.deleteAttachmentRequestBuilder(attachmentId)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        when {
            response.status.isSuccess() -> response.body<Unit>()

            else -> {
                // Even for a delete, a failed status still passes its URL, code and body text to
                // the global handler before the ServerException is thrown.
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body<String>(),
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }
}
