/*
 * Routes business data calls to two datasources. Attachment operations, web view resource loading,
 * location hierarchy, right-hand menu items, RTS parameters and agent or requester search go
 * straight to the remote source. Logout and user-switch events go only to the local source. Agents
 * groups are the one case that combines both: they are read through fetchDataFromDataSource with
 * local read and save lambdas and a remote fetch lambda, and the whole call runs under a guard.
 */
package talnero.libraries.common.business.data.repository.impl

import android.webkit.WebResourceRequest
import app.concurrency.MutexGuard
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.common.business.data.datasource.local.CommonBusinessLocalDatasource
import talnero.libraries.common.business.data.datasource.remote.CommonBusinessRemoteDatasource
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.common.business.data.repository.CommonBusinessRepository

class CommonBusinessRepositoryImpl(
    private val commonBusinessRemoteDatasource: CommonBusinessRemoteDatasource ,
    private val commonBusinessLocalDatasource: CommonBusinessLocalDatasource ) : CommonBusinessRepository {

override suspend fun uploadAttachment(userDeviceAttachment: UserDeviceAttachment2) =
    commonBusinessRemoteDatasource.uploadAttachment(userDeviceAttachment)

/**
 * Only getAgentsGroups uses this guard. Each of its calls runs the whole fetch-and-save sequence
 * inside withLock on this one instance, so every caller of the same repository shares it.
 */
private val getAgentsGroupsSingleRunner = MutexGuard()

override suspend fun getAttachmentUrl(id:Long,approvalToken:String) =
    commonBusinessRemoteDatasource.getAttachmentUrl(id,approvalToken)

override suspend fun deleteAttachment(id:Long) {
    commonBusinessRemoteDatasource.deleteAttachment(id)
}

override suspend fun updateAttachment(sharedAttachableId: Long, attachmentId: Long) {
    commonBusinessRemoteDatasource.updateAttachment(sharedAttachableId, attachmentId)
}

    override suspend fun getWebViewResourceResponse(resourceRequest: WebResourceRequest) =
        commonBusinessRemoteDatasource.getWebViewResourceResponse(resourceRequest)

    override suspend fun getLocationHierarchy(query: String) =
        commonBusinessRemoteDatasource.getLocationsHierarchy(query)

    /**
     * Only the local datasource is told about logout. Apart from the guard, this class keeps no
     * state of its own, so nothing else here needs resetting.
     */
    override suspend fun onUserLoggedOut() {
        commonBusinessLocalDatasource.onUserLoggedOut()
    }

    override suspend fun onUserSwitched() {
        commonBusinessLocalDatasource.onUserSwitched()
    }

    /**
     * remoteFetch never hands back null. A missing remote result is thrown as
     * RequiredDataMissingInApiResponseException instead of being returned as a value.
     */
    override suspend fun getAgentsGroups() =
        getAgentsGroupsSingleRunner.withLock {
            // localFetch and saveToLocal both use the local source and remoteFetch the remote one;
            // shouldFetchFromRemote is passed as false, so no remote call is forced here.
            fetchDataFromDataSource(
                shouldFetchFromRemote = false,
                localFetch = { commonBusinessLocalDatasource.getAgentsGroups() },
                saveToLocal = { value -> commonBusinessLocalDatasource.setAgentsGroups(value) },
                remoteFetch = { commonBusinessRemoteDatasource.getAgentsGroups() ?: throw RequiredDataMissingInApiResponseException },
            )
        }

    override suspend fun getRHSMenuItemsList(type: ModuleType, moduleId: Long) =
        commonBusinessRemoteDatasource.getRHSMenuItemsList(type, moduleId)

    override suspend fun getRtsParams(channels: List<String>, source: String) =
        commonBusinessRemoteDatasource.getRtsParams(channels, source)

    override suspend fun searchAgents(query: String) =
        commonBusinessRemoteDatasource.searchAgents(query)

    override suspend fun searchRequesters(query: String) =
        commonBusinessRemoteDatasource.searchRequesters(query)

}
