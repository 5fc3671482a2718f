/*
 * Fetches task autocomplete suggestions for a module type, parent id and optional search term.
 * searchTasks builds the request through TaskLibRemoteUtil and executes it on the inherited
 * client. A success status yields mapped data models. Any other status is first reported to the
 * shared global error handler, then raised as ServerException, so callers need to handle both
 * HttpClient2Exception kinds.
 */
package talnero.libraries.task.lib.data.datasource.remote

import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.task.lib.data.datasource.remote.helper.TaskLibRemoteUtil
import talnero.libraries.task.lib.data.datasource.remote.mapper.toDataModel
import talnero.libraries.task.lib.data.datasource.remote.model.AutoCompleteTasksApiModel
import talnero.libraries.task.lib.data.model.AutoCompleteTask
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

class TasksLibRemoteDatasource constructor(
    client: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler,
) : BaseRemoteDataSource(client, globalErrorHandler) {

    suspend fun searchTasks(
        type: ModuleType,
        parentId: Long,
        term: String?,
    ): List<AutoCompleteTask> {
        val searchTasksRequestBuilder = TaskLibRemoteUtil.searchTasksRequestBuilder(type, parentId, term)
        // Cancellation is rethrown as is. Any other failure while executing the request is wrapped
        // as TransportException, so callers can tell it apart from a non-success status.
        val response: HttpResponse = try {
            // Called without a block, execute returns the response itself, which is then read
            // below outside the try.
            val executor = HttpStatement(searchTasksRequestBuilder, client)
            executor.execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (exception: Exception) {
            throw HttpClient2Exception.TransportException(exception.message, exception)
        }
        return if (response.status.isSuccess()) {
            // A null tasks list gives an empty list, and entries whose toDataModel returns null
            // are dropped, so three API tasks with one unmappable give two.
            response.body<AutoCompleteTasksApiModel>().tasks?.mapNotNull {
                it.toDataModel()
            } ?: emptyList()
        } else {
            // The handler gets the request URL, the numeric status and the raw body text before
            // the exception is thrown.
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }
}
