/*
 * Keeps two kinds of data. Lists of filter, sort and department options live in memory for the
 * session. The option chosen for each portal is stored through the DAO, keyed by portal id. The
 * option lists are set and read directly and cleared together on logout or user switch. Their
 * getters return null until the matching save call has run.
 */
package talnero.features.supportportal.data.datasource.local

import talnero.features.supportportal.data.datasource.local.db.dao.TicketSupportPortalDao
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalDepartment
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalSortBy
import talnero.libraries.core.data.local.LocalDataSource
import talnero.libraries.ticket.lib.data.model.TicketFilter

class TicketSupportPortalLocalDataSource(private val ticketSupportPortalDao: TicketSupportPortalDao) :
    LocalDataSource {
    private var filterList: List<TicketFilter>? = null
    private var sortList: List<TicketSupportPortalSortBy>? = null
    private var departmentFilterList: List<TicketSupportPortalDepartment>? = null

    /**
     * Each selected-value getter loads the stored entity again. If no row exists for the id, those
     * getters return null.
     */
    private suspend fun getTicketSupportPortalEntity(id: Long) = ticketSupportPortalDao.getTicketSupportPortalStoreEntity(id)

    /**
     * Only the in-memory option lists are cleared here; selections already written through the DAO
     * stay stored.
     */
    private fun resetData() {
        filterList = null
        sortList = null
        departmentFilterList = null
    }

    suspend fun getSelectedDepartmentFilter(id: Long) = getTicketSupportPortalEntity(id)?.savedDepartmentFilter

    fun getDepartmentFilter() = departmentFilterList

    suspend fun getSelectedFilter(id: Long) = getTicketSupportPortalEntity(id)?.savedFilter

    fun getFilterList() = filterList

    suspend fun getSelectedSortFilter(id: Long) = getTicketSupportPortalEntity(id)?.savedSortFilter

    fun getSortList() = sortList

    override suspend fun onUserLoggedOut() {
        resetData()
    }

    override suspend fun onUserSwitched() {
        resetData()
    }

    /**
     * The first argument is the department filter value to store and the second is the portal row
     * it belongs to, in the same value-then-id order as the other writers.
     */
    suspend fun saveDepartmentFilter(id: String, portalId: Long) {
        ticketSupportPortalDao.updateSavedDepartmentFilter(id, portalId)
    }

    fun saveDepartmentFilterList(departmentFilterList: List<TicketSupportPortalDepartment>) {
        this.departmentFilterList = departmentFilterList
    }

    fun saveFilterList(filterList: List<TicketFilter>) {
        this.filterList = filterList
    }

    suspend fun saveSelectedFilter(filter: String, ticketSupportPortalId: Long) {
        ticketSupportPortalDao.updateSavedFilter(filter, ticketSupportPortalId)
    }

    suspend fun saveSortFilter(sortFilter: String, ticketSupportPortalId: Long) {
        ticketSupportPortalDao.updateSavedSortFilter(sortFilter, ticketSupportPortalId)
    }

    fun saveSortList(sortTypeList: List<TicketSupportPortalSortBy>) {
        sortList = sortTypeList
    }
}
