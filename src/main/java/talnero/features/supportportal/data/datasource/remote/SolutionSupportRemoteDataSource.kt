/*
 * Loads support solution categories, the folders of one category page by page, and keyword search
 * results over HTTP, and returns them as mapped data models. Every method follows the same path:
 * SupportSolutionRemoteUtil builds the request, the inherited client executes it, a 2xx body is
 * decoded into the response API model and mapped, and any other status is reported to the
 * inherited globalErrorHandler before a ServerException is thrown. The file-level opt-in covers
 * the experimental javaType used to build the decoding type info.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package talnero.features.supportportal.data.datasource.remote

import io.ktor.client.HttpClient

import talnero.features.supportportal.data.datasource.remote.helper.solution.SupportSolutionRemoteUtil
import talnero.features.supportportal.data.datasource.remote.mapper.solution.toDataModel
import talnero.features.supportportal.data.datasource.remote.model.solution.SearchSolutionResponse
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.common.business.data.datasource.remote.mapper.solution.toDataModel
import talnero.libraries.common.business.data.datasource.remote.model.solution.SolutionCategoriesResponseApiModel
import talnero.libraries.common.business.data.datasource.remote.model.solution.SolutionFoldersResponseApiModel
import talnero.libraries.common.business.data.model.solution.Solution2
import talnero.libraries.common.business.data.model.solution.SolutionCategory
import talnero.libraries.common.business.data.model.solution.SolutionFolder
import talnero.libraries.httpclient2.exception.HttpClient2Exception

import io.ktor.client.statement.request
import io.ktor.client.statement.HttpStatement

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import io.ktor.http.isSuccess

import io.ktor.util.reflect.typeInfoImpl

/**
 * Holds no state beyond the client and handler passed to the base class, so each call is an
 * independent request.
 */
class SolutionSupportRemoteDataSource(
    httpClient: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler,
) : BaseRemoteDataSource(httpClient, globalErrorHandler) {

    suspend fun getSupportSolutionCategories(): List<SolutionCategory> {
        val requestBuilder = SupportSolutionRemoteUtil.getSupportSolutionCategoriesRequestBuilder()
        // Any exception other than a cancellation from executing the request is rewrapped with its
        // message and original cause, so callers only handle one transport type.
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown untouched so coroutine cancellation keeps propagating; wrapping it would
            // turn a cancelled call into a reported transport failure.
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            val bodyType = typeOf<SolutionCategoriesResponseApiModel>()
            // The Java type, class and Kotlin type together tell the client's body conversion
            // which model to produce, and the cast below depends on that target matching.
            val body = response.call.bodyNullable(typeInfoImpl(bodyType.javaType, SolutionCategoriesResponseApiModel::class, bodyType))
            return (body as SolutionCategoriesResponseApiModel).toDataModel().categories
        }
        // Let the global error handler react to the failed response before failing
        val errorHandler = globalErrorHandler
        val url = response.request.url.toString()
        val statusCode = response.status.value
        val errorBodyType = typeOf<String?>()
        // On failure the body is read as nullable text rather than as the model, so the handler
        // gets the raw server payload whatever its format.
        val errorBody = response.call.bodyNullable(typeInfoImpl(errorBodyType.javaType, String::class, errorBodyType)) as String?
        errorHandler.handleGlobalErrorIfAvailable(url, statusCode, errorBody)
        // Carries the response itself, so callers can inspect its status after the global handler
        // has run.
        throw HttpClient2Exception.ServerException(response = response)
    }

    /**
     * Fetches one page of folders for the category; both arguments go unchanged to the request
     * builder, which decides how they appear in the request.
     */
    suspend fun getSupportSolutionFolders(categoryId: Long, page: Int): List<SolutionFolder> {
        val requestBuilder = SupportSolutionRemoteUtil.getSupportSolutionFoldersRequestBuilder(categoryId, page)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Same wrapping as for categories: only cancellation escapes unwrapped.
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            val bodyType = typeOf<SolutionFoldersResponseApiModel>()
            val body = response.call.bodyNullable(typeInfoImpl(bodyType.javaType, SolutionFoldersResponseApiModel::class, bodyType))
            // Only the folders list of the mapped response is returned.
            return (body as SolutionFoldersResponseApiModel).toDataModel().folders
        }
        // Let the global error handler react to the failed response before failing
        val errorHandler = globalErrorHandler
        val url = response.request.url.toString()
        val statusCode = response.status.value
        val errorBodyType = typeOf<String?>()
        val errorBody = response.call.bodyNullable(typeInfoImpl(errorBodyType.javaType, String::class, errorBodyType)) as String?
        errorHandler.handleGlobalErrorIfAvailable(url, statusCode, errorBody)
        throw HttpClient2Exception.ServerException(response = response)
    }

    suspend fun searchSupportSolution(keyword: String, page: Int): List<Solution2> {
        val requestBuilder = SupportSolutionRemoteUtil.getSupportSolutionSearchRequestBuilder(keyword, page)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            val bodyType = typeOf<SearchSolutionResponse>()
            val body = response.call.bodyNullable(typeInfoImpl(bodyType.javaType, SearchSolutionResponse::class, bodyType))
            // A missing solutions list gives an empty result, and entries whose mapping yields
            // null are dropped, so three entries with one unmappable give two solutions.
            return (body as SearchSolutionResponse).solutions?.mapNotNull { it.toDataModel() } ?: listOf()
        }
        // Let the global error handler react to the failed response before failing
        val errorHandler = globalErrorHandler
        val url = response.request.url.toString()
        val statusCode = response.status.value
        val errorBodyType = typeOf<String?>()
        // The error path matches the other two methods: raw text body, then the global handler,
        // then ServerException.
        val errorBody = response.call.bodyNullable(typeInfoImpl(errorBodyType.javaType, String::class, errorBodyType)) as String?
        errorHandler.handleGlobalErrorIfAvailable(url, statusCode, errorBody)
        throw HttpClient2Exception.ServerException(response = response)
    }
}
