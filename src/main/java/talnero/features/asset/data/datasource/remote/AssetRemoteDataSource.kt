package talnero.features.asset.data.datasource.remote

import Xj.a_2
import talnero.features.asset.data.datasource.remote.helper.AssetRemoteUtil
import talnero.features.asset.data.model.LantaRixAssetParam
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import app.http3.e_2
import app.http3.g
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import lk.x_2
import wk.b_2

class AssetRemoteDataSource(
    httpClient: a_2,
    globalErrorHandler: FSHttpGlobalErrorHandler
) : BaseRemoteDataSource(httpClient, globalErrorHandler) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun lantaRixAsset(lantaRixAssetParam: LantaRixAssetParam) {
        val builder = AssetRemoteUtil.lantaRixAssetRequestBuilder(lantaRixAssetParam)
        // Any exception thrown while executing the call is rethrown as TransportException, keeping
        // its message and cause, so callers see one failure type.
        val response = try {
            g(builder, client).c()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        when {
            x_2.b(response.e()) -> {
                val unitType = typeOf<Unit>()
                // On success the body is read as Unit, so nothing is returned to the caller.
                response.q0().a(b_2.c(unitType.javaType, Unit::class, unitType)) as Unit
            }
            else -> {
                // Let the global handler react to the failed call (URL, status code, raw body) before failing
                val errorType = typeOf<String?>()
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    e_2.e(response).u().toString(),
                    response.e().i0(),
                    response.q0().a(b_2.c(errorType.javaType, String::class, errorType)) as String?
                )
                // Thrown for every non-success response, even after the global handler has run.
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }
}
