/*
 * Reads, creates, edits, deletes and toggles time entries over HTTP for an item of a given module
 * type, and turns the replies into data models. Every method takes the same path:
 * TimeEntryRemoteUtil builds the request, the inherited client runs it, and failures while sending
 * become TransportException. A success status is decoded into an API model and mapped. Any other
 * status is first handed to the global error handler and then raised as ServerException. The only
 * state held here is the field mapper, while client and globalErrorHandler come from
 * BaseRemoteDataSource.
 */
package talnero.libraries.timeentry.data.datasource.remote

import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.timeentry.data.datasource.remote.helper.TimeEntryRemoteUtil
import talnero.libraries.timeentry.data.datasource.remote.mapper.TimeEntryFieldsApiModelMapper
import talnero.libraries.timeentry.data.datasource.remote.mapper.toDataModel
import talnero.libraries.timeentry.data.datasource.remote.model.TimeEntriesResponseApiModel
import talnero.libraries.timeentry.data.datasource.remote.model.TimeEntryFieldsResponseApiModel
import talnero.libraries.timeentry.data.datasource.remote.model.TimeEntryResponseApiModel
import talnero.libraries.timeentry.data.model.TimeEntry
import talnero.libraries.timeentry.data.model.TimeEntryFormField
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

/**
 * client and globalErrorHandler are plain constructor parameters passed up to the base class, so
 * the methods reach them as inherited members; only the fields mapper is stored here.
 */
class TimeEntryRemoteDataSource(
    client: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler,
    private val timeSheetFieldsResponseApiModelMapper: TimeEntryFieldsApiModelMapper
) : BaseRemoteDataSource(
    client,
    globalErrorHandler
) {
    /**
     * Returns one entry and throws RequiredDataMissingInApiResponseException when a successful
     * reply carries no timeEntry or it maps to null.
     */
    suspend fun getTimeEntryDetail(moduleType: ModuleType, itemId: Long, timeEntryId: Long): TimeEntry {
        val request = TimeEntryRemoteUtil.getTimeEntryDetailRequestBuilder(moduleType, itemId, timeEntryId)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception from executing the call is wrapped with its message and cause,
            // so callers see one exception type for send failures.
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        // isSuccess is true only for 2xx codes; redirects or 4xx/5xx that reach this point go to
        // the error branch.
        return if (response.status.isSuccess()) {
            val responseModel = response.body<TimeEntryResponseApiModel>()
            val timeEntry = responseModel.timeEntry?.toDataModel() ?: throw RequiredDataMissingInApiResponseException
            timeEntry
        } else {
            // The handler gets the request URL, the numeric status and the raw body read as text.
            // It does not replace the throw below, which happens whatever the handler does.
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * The page number is passed to the request builder as is. A missing list yields an empty
     * result, and entries whose mapping returns null are dropped, so a page of 3 entries with one
     * unmappable returns 2.
     */
    suspend fun getTimeEntries(moduleType: ModuleType, itemId: Long, page: Int): List<TimeEntry> {
        val request = TimeEntryRemoteUtil.getTimeEntriesRequestBuilder(moduleType, itemId, page)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return if (response.status.isSuccess()) {
            val responseModel = response.body<TimeEntriesResponseApiModel>()
            val timeEntries = responseModel.timeEntries?.mapNotNull { it.toDataModel() }.orEmpty()
            timeEntries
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
     * The same call both starts and stops a timer, so the caller learns the new state only from
     * the returned entry. A reply without an entry throws just as in getTimeEntryDetail.
     */
    suspend fun startOrStopTimer(moduleType: ModuleType, itemId: Long, timeEntryId: Long): TimeEntry {
        val request = TimeEntryRemoteUtil.startOrStopTimerRequestBuilder(moduleType, itemId, timeEntryId)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return if (response.status.isSuccess()) {
            val responseModel = response.body<TimeEntryResponseApiModel>()
            val timeEntry = responseModel.timeEntry?.toDataModel() ?: throw RequiredDataMissingInApiResponseException
            timeEntry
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
     * Returns nothing on success, and errors follow the same handler-then-throw path as the other
     * calls.
     */
    suspend fun deleteTimer(moduleType: ModuleType, itemId: Long, timeEntryId: Long) {
        val request = TimeEntryRemoteUtil.deleteTimerRequestBuilder(moduleType, itemId, timeEntryId)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return if (response.status.isSuccess()) {
            // The body is still read as Unit, so a success reply with content is accepted and its
            // content ignored.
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
     * Takes no module or item, so the field list it fetches is the same for any time entry.
     */
    suspend fun getTimeEntryFields(): List<TimeEntryFormField> {
        val request = TimeEntryRemoteUtil.getTimeEntryFieldsRequestBuilder()

        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return if (response.status.isSuccess()) {
            val responseModel = response.body<TimeEntryFieldsResponseApiModel>()
            // A null field list becomes an empty list before it reaches the mapper, which is
            // called as a function on the raw API fields.
            val timeEntryFields = timeSheetFieldsResponseApiModelMapper(responseModel.timeSheetFields.orEmpty())
            timeEntryFields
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
     * The form field models are given straight to the request builder, which turns them into the
     * request sent. The server's stored entry is returned, not the submitted values.
     */
    suspend fun addTimeEntry(
        moduleType: ModuleType,
        itemId: Long,
        formFieldsDomainModel2: List<FormFieldDomainModel2>
    ): TimeEntry {
        val request = TimeEntryRemoteUtil.addTimeEntryRequestBuilder(moduleType, itemId, formFieldsDomainModel2)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return if (response.status.isSuccess()) {
            val responseModel = response.body<TimeEntryResponseApiModel>()
            val timeEntry = responseModel.timeEntry?.toDataModel() ?: throw RequiredDataMissingInApiResponseException
            timeEntry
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
     * Like addTimeEntry, but the request also targets an existing timeEntryId.
     */
    suspend fun editTimeEntry(
        moduleType: ModuleType,
        itemId: Long,
        timeEntryId: Long,
        formFieldsDomainModel2: List<FormFieldDomainModel2>
    ): TimeEntry {
        val request = TimeEntryRemoteUtil.editTimeEntryRequestBuilder(moduleType, itemId, timeEntryId, formFieldsDomainModel2)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return if (response.status.isSuccess()) {
            val responseModel = response.body<TimeEntryResponseApiModel>()
            // A successful edit that returns no entry is still treated as a failure and throws.
            val timeEntry = responseModel.timeEntry?.toDataModel() ?: throw RequiredDataMissingInApiResponseException
            timeEntry
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            // The error path ends in a throw, so this method has no return path other than a
            // mapped entry.
            throw HttpClient2Exception.ServerException(response = response)
        }
    }
}
