/*
 * Serves time-entry requests for one module item by passing each call straight to the remote data
 * source, with no caching, retry or mapping in between. Results and exceptions from the remote
 * source reach the caller unchanged. The one exception is deleteTimer, which drops whatever the
 * remote call returns.
 */
package talnero.libraries.timeentry.data.repository.impl

import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.timeentry.data.datasource.local.TimeEntryLocalDataSource
import talnero.libraries.timeentry.data.datasource.remote.TimeEntryRemoteDataSource
import talnero.libraries.timeentry.data.repository.TimeEntryRepository

class TimeEntryRepositoryImpl(
    private val timeEntryRemoteDS: TimeEntryRemoteDataSource,
    private val timeEntryLocalDS: TimeEntryLocalDataSource
) : TimeEntryRepository {

    /**
     * Nothing is cleared on a user change or logout, because this class keeps no per-user data of
     * its own and every read goes to the remote source.
     */
    override suspend fun onUserSwitched() {}

    override suspend fun onUserLoggedOut() {}

    /**
     * Pagination is left entirely to the remote source. The page number is forwarded as given,
     * with no bounds check here.
     */
    override suspend fun getTimeEntries(
        moduleType: ModuleType,
        moduleItemId: Long,
        page: Int
    ) = timeEntryRemoteDS.getTimeEntries(moduleType, moduleItemId, page)

    override suspend fun getTimeEntryDetail(
        moduleType: ModuleType,
        moduleItemId: Long,
        timeEntryId: Long
    ) = timeEntryRemoteDS.getTimeEntryDetail(moduleType, moduleItemId, timeEntryId)

    override suspend fun getTimeEntryFields() = timeEntryRemoteDS.getTimeEntryFields()

    /**
     * The annotation only matters to Java callers. Kotlin callers still get the server's rejection
     * uncaught, since nothing here handles it.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun addTimeEntry(
        moduleType: ModuleType,
        moduleItemId: Long,
        payload: List<FormFieldDomainModel2>
    ) = timeEntryRemoteDS.addTimeEntry(moduleType, moduleItemId, payload)

    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun editTimeEntry(
        moduleType: ModuleType,
        moduleItemId: Long,
        timeEntryId: Long,
        payload: List<FormFieldDomainModel2>
    ) = timeEntryRemoteDS.editTimeEntry(moduleType, moduleItemId, timeEntryId, payload)

    override suspend fun startOrStopTimer(
        moduleType: ModuleType,
        moduleItemId: Long,
        timeEntryId: Long
    ) = timeEntryRemoteDS.startOrStopTimer(moduleType, moduleItemId, timeEntryId)

    /**
     * The block body makes this return Unit, so callers only learn about success or failure
     * through whether an exception is thrown.
     */
    override suspend fun deleteTimer(
        moduleType: ModuleType,
        moduleItemId: Long,
        timeEntryId: Long
    ) {
        timeEntryRemoteDS.deleteTimer(moduleType, moduleItemId, timeEntryId)
    }
}
