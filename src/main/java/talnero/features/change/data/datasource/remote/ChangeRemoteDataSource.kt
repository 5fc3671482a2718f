/*
 * Fetches change details, change form fields and change template details from the server, and
 * submits a lantaRix change, each through one request built by ChangeRemoteUtil and sent on the
 * client inherited from BaseRemoteDataSource. Every method follows the same path: send the
 * request, turn any non-cancellation failure during sending into a TransportException, then branch
 * on the HTTP status. A 2xx body is decoded into its API model and then either mapped to a data
 * model or checked for a status flag. Any other status is first reported to the shared global
 * error handler with the URL, status code and raw body, and then raised as a ServerException. The
 * methods share no mutable state and need no order of calls.
 */
package talnero.features.change.data.datasource.remote

import talnero.features.change.data.datasource.remote.helper.ChangeRemoteUtil
import talnero.features.change.data.datasource.remote.mapper.ChangeFormFieldApiModelMapper
import talnero.features.change.data.datasource.remote.mapper.toDataModel
import talnero.features.change.data.datasource.remote.model.ChangeDetailApiModel
import talnero.features.change.data.datasource.remote.model.ChangeFormFieldListApiModel
import talnero.features.change.data.datasource.remote.model.ChangeTemplateDetailResponse
import talnero.features.change.data.datasource.remote.model.LantaRixChangeResponse
import talnero.features.change.data.model.ChangeDetail
import talnero.features.change.data.model.ChangeTemplateDetail
import talnero.features.change.data.model.LantaRixChangeParam
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

/**
 * httpClient and globalErrorHandler are handed to the base class and read back as client and
 * globalErrorHandler; only the form-field mapper is held directly by this class.
 */
class ChangeRemoteDataSource(
    httpClient: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler,
    private val changeFormFieldApiModelMapper: ChangeFormFieldApiModelMapper
) : BaseRemoteDataSource(
    client = httpClient,
    globalErrorHandler = globalErrorHandler
) {

    /**
     * Returns the mapped change for an id; a 2xx response whose change is null fails with
     * RequiredDataMissingInApiResponseException rather than returning an empty model.
     */
    suspend fun getChangeDetail(changeId: Long): ChangeDetail {
        val request = ChangeRemoteUtil.changeDetailRequestBuilder(changeId)
        val httpResponse = try {
            client.request(request)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure before a response arrives, such as a connection error, is wrapped
            // so callers see one exception type for transport problems, with the original cause
            // kept.
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        // isSuccess covers codes 200 to 299, so a 304 or a 404 both take the error branch.
        return if (httpResponse.status.isSuccess()) {
            val response = httpResponse.body<ChangeDetailApiModel>()
            response.change?.toDataModel() ?: throw RequiredDataMissingInApiResponseException
        } else {
            // Let the global handler react to the error before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                httpResponse.request.url.toString(),
                httpResponse.status.value,
                httpResponse.body<String?>()
            )
            // The exception carries the whole response, so callers can read its status and
            // request.
            throw HttpClient2Exception.ServerException(response = httpResponse)
        }
    }

    /**
     * The result type is whatever the mapper returns; a null workspace is passed through
     * to the request unchanged.
     */
    suspend fun getChangeFormFields(workspaceId: Long?, category: String) = run {
        val request = ChangeRemoteUtil.changeFormRequestBuilder(workspaceId, category)
        val httpResponse = try {
            client.request(request)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (httpResponse.status.isSuccess()) {
            val response = httpResponse.body<ChangeFormFieldListApiModel>()
            // The workspace id is passed to the mapper along with the response, so the same
            // nullable id used to build the request is also available while mapping.
            changeFormFieldApiModelMapper(ChangeFormFieldApiModelMapper.Input(response, workspaceId))
        } else {
            // Let the global handler react to the error before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                httpResponse.request.url.toString(),
                httpResponse.status.value,
                httpResponse.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = httpResponse)
        }
    }

    /**
     * Same flow as getChangeDetail; a 2xx body with a null changeTemplate raises
     * RequiredDataMissingInApiResponseException.
     */
    suspend fun getChangeTemplateDetail(changeTemplateId: Long): ChangeTemplateDetail {
        val request = ChangeRemoteUtil.changeTemplateDetailRequestBuilder(changeTemplateId)
        val httpResponse = try {
            client.request(request)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return if (httpResponse.status.isSuccess()) {
            val response = httpResponse.body<ChangeTemplateDetailResponse>()
            response.changeTemplate?.toDataModel() ?: throw RequiredDataMissingInApiResponseException
        } else {
            // Let the global handler react to the error before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                httpResponse.request.url.toString(),
                httpResponse.status.value,
                httpResponse.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = httpResponse)
        }
    }

    /**
     * Returns Unit on success, so callers learn the outcome only from whether it throws.
     */
    suspend fun lantaRixChange(lantaRixChangeParam: LantaRixChangeParam) {
        val request = ChangeRemoteUtil.lantaRixChangeRequestBuilder(lantaRixChangeParam)
        val httpResponse = try {
            client.request(request)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (httpResponse.status.isSuccess()) {
            val response = httpResponse.body<LantaRixChangeResponse>()
            // A 2xx reply can still report failure through its status flag; this case throws
            // IllegalStateException without calling the global error handler, unlike a non-2xx
            // reply.
            if (!response.status) {
                throw IllegalStateException("lantaRixChange status failed")
            }
        } else {
            // Let the global handler react to the error before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                httpResponse.request.url.toString(),
                httpResponse.status.value,
                httpResponse.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = httpResponse)
        }
    }
}
