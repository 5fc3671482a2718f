/*
 * Stores change filter state in two ways: the selected filter goes through the DAO per user uid,
 * and the filter list is kept in memory only.
 */
package talnero.features.change.data.datasource.local

import talnero.features.change.data.datasource.local.db.dao.ChangeDao
import talnero.features.change.data.model.ChangeFilter
import talnero.libraries.core.data.local.LocalDataSource

class ChangeLocalDataSource(
    private val changeDao: ChangeDao
) : LocalDataSource {

    /**
     * Stays null until saveChangeFilter runs, and the logout and switch hooks do not clear it.
     */
    var changeFilters: List<ChangeFilter>? = null

    suspend fun saveSelectedFilter(filter: String, uid: Long) {
        changeDao.updateSavedFilter(filter, uid)
    }

    /**
     * Yields null when there is no entity for the uid, or when its savedFilter column is null.
     */
    suspend fun getSelectedFilter(uid: Long): String? = changeDao.getChangeStoreEntity(uid)?.savedFilter

    suspend fun saveChangeFilter(changeFilters: List<ChangeFilter>) {
        this.changeFilters = changeFilters
    }

    suspend fun getChangeFilter(): List<ChangeFilter>? {
        return this.changeFilters
    }

    override suspend fun onUserLoggedOut() {
    }

    override suspend fun onUserSwitched() {
    }

}
