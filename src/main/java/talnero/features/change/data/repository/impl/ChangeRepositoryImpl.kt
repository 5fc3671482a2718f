/*
 * Serves change data by passing form fields, template details, change details and the lantaRix
 * call straight to the remote source, and keeps filters in local storage. The full filter list is
 * stored as is, while the selected filter is stored as Gson JSON keyed by the current user's
 * userPk. Every save or read of a selected filter first looks up the current user; with no user,
 * saving does nothing and reading returns null. The user-switch and logout hooks do nothing, so
 * stored filters are left in place.
 */
package talnero.features.change.data.repository.impl

import com.google.gson.Gson
import talnero.features.change.data.datasource.local.ChangeLocalDataSource
import talnero.features.change.data.datasource.remote.ChangeRemoteDataSource
import talnero.features.change.data.model.ChangeFilter
import talnero.features.change.data.model.LantaRixChangeParam
import talnero.features.change.data.repository.ChangeRepository
import talnero.libraries.user.data.repository.UserRepository

class ChangeRepositoryImpl(
    private val changeRemoteDataSource: ChangeRemoteDataSource,
    private val changeLocalDataSource: ChangeLocalDataSource,
    private val userRepository: UserRepository,
    private val gson: Gson
) : ChangeRepository {
    override suspend fun getChangeFormFields(
        workspaceId: Long?,
        projectId: String
    ) = changeRemoteDataSource.getChangeFormFields(workspaceId, projectId)

    override suspend fun getChangeTemplateDetail(changeId: Long) =
        changeRemoteDataSource.getChangeTemplateDetail(changeId)

    override suspend fun getChangeDetail(changeId: Long) =
        changeRemoteDataSource.getChangeDetail(changeId)

    /**
     * Runs only for its side effect; any result from the remote call is dropped.
     */
    override suspend fun lantaRixChange(param: LantaRixChangeParam) {
        changeRemoteDataSource.lantaRixChange(param)
    }

    override suspend fun saveChangeFilterToLocal(changeFilter: List<ChangeFilter>) {
        changeLocalDataSource.saveChangeFilter(changeFilter)
    }

    override suspend fun getChangeFilterFromLocal(): List<ChangeFilter>? = changeLocalDataSource.getChangeFilter()

    /**
     * A null selection still goes through Gson, which writes the JSON literal null, and that reads
     * back as null later.
     */
    override suspend fun saveSelectedFilterForCurrentUser(selectedFilter: ChangeFilter?) {
        val userPk = getCurrentUserPk() ?: return
        val selectedFilterJson = gson.toJson(selectedFilter)
        changeLocalDataSource.saveSelectedFilter(selectedFilterJson, userPk)
    }

    /**
     * Returns null in three cases: there is no current user, nothing is stored for that user, or
     * the stored JSON is the literal null.
     */
    override suspend fun getSelectedFilterForCurrentUser(): ChangeFilter? {
        val userPk = getCurrentUserPk() ?: return null
        val selectedFilterJson = changeLocalDataSource.getSelectedFilter(userPk)
        return selectedFilterJson?.let { gson.fromJson(it, ChangeFilter::class.java) }
    }

    override suspend fun onUserSwitched() {
        // No-op
    }

    override suspend fun onUserLoggedOut() {
        // No-op
    }

    /**
     * Null both when there is no current user entity and when that entity has no userPk.
     */
    private suspend fun getCurrentUserPk(): Long? {
        val currentUserPk = userRepository.getCurrentUserEntity()?.userPk
        return currentUserPk
    }
}
