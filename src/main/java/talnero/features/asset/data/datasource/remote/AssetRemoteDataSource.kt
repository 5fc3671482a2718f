/*
 * Sends the asset PUT request built by AssetRemoteUtil through the inherited client and turns the
 * response into either nothing or an exception. The call is executed with HttpStatement, and any
 * non-cancellation failure during sending becomes TransportException. A non-success status is
 * first reported to globalErrorHandler with the request URL, the status code and the raw body read
 * as nullable String. Only after that report is ServerException thrown with the response.
 */
package talnero.features.asset.data.datasource.remote

import io.ktor.client.HttpClient
import talnero.features.asset.data.datasource.remote.helper.AssetRemoteUtil
import talnero.features.asset.data.model.LantaRixAssetParam
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.statement.request
import io.ktor.client.statement.HttpStatement
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.coroutines.cancellation.CancellationException
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfoImpl

class AssetRemoteDataSource(
    httpClient: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler
) : BaseRemoteDataSource(httpClient, globalErrorHandler) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun lantaRixAsset(lantaRixAssetParam: LantaRixAssetParam) {
        val builder = AssetRemoteUtil.lantaRixAssetRequestBuilder(lantaRixAssetParam)
        // Any exception other than cancellation thrown while executing the call is rethrown as
        // TransportException, keeping its message and cause, so callers see one failure type.
        val response = try {
            HttpStatement(builder, client).execute()
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged so that coroutine cancellation is not turned into
            // a TransportException by the catch below.
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        when {
            response.status.isSuccess() -> {
                val unitType = typeOf<Unit>()
                // For a 2xx status (isSuccess covers 200 to 299) the body is read as Unit and
                // dropped, so the caller gets no result.
                response.call.bodyNullable(typeInfoImpl(unitType.javaType, Unit::class, unitType)) as Unit
            }
            else -> {
                // Let the global handler react to the failed call (URL, status code, raw body) before failing
                val errorType = typeOf<String?>()
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.call.bodyNullable(typeInfoImpl(errorType.javaType, String::class, errorType)) as String?
                )
                // This is thrown after the handler returns, so the caller still fails even when
                // the handler has reacted; for example, a 404 ends here.
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }
}
