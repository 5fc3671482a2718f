/*
 * Ticket reads and writes for a requester go to the remote source, while filter, department and
 * sort option lists and each user's chosen options live in the local source. Listing tickets is
 * what fills the local option lists: each fetched page stores its filter, department and sort
 * lists before its tickets are returned. The option getters therefore return empty lists until a
 * list fetch has stored something. Chosen options are keyed by the current user's pk from
 * UserRepository: with no current user, reads return null and saves are dropped without error.
 */
package talnero.features.supportportal.data.repository.impl

import talnero.features.supportportal.data.datasource.local.TicketSupportPortalLocalDataSource
import talnero.features.supportportal.data.datasource.remote.TicketSupportPortalRemoteDataSource
import talnero.features.supportportal.data.model.ticket.CreateRequesterTicketParam
import talnero.features.supportportal.data.model.ticket.EditRequesterTicketParam
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalDepartment
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalSortBy
import talnero.features.supportportal.data.model.ticket.detail.TicketDetailSupportPortal
import talnero.features.supportportal.data.repository.TicketSupportPortalRepository
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.model.TicketFilter
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType
import talnero.libraries.user.data.repository.UserRepository

class TicketSupportPortalRepositoryImpl(
    private val ticketSupportPortalRemoteDataSource: TicketSupportPortalRemoteDataSource,
    private val ticketSupportPortalLocalDataSource: TicketSupportPortalLocalDataSource,
    private val userRepository: UserRepository,
) : TicketSupportPortalRepository {
    // Fetches the ticket list and caches the filters, departments and sort options that come with it
    override suspend fun getTicketListForRequester(
        filterId: String?,
        orderBy: TicketSortOrderBy?,
        orderType: TicketSortOrderType?,
        requestedBy: String?,
        page: Int,
    ) = ticketSupportPortalRemoteDataSource.getTicketListForRequester(
        filterId,
        orderBy,
        orderType,
        requestedBy,
        page,
    ).let { portal ->
        saveTicketFiltersForRequester(portal.filterList)
        // The three saves run in this order, one after another, so if one throws, the later ones
        // and the ticket return are skipped and the exception reaches the caller.
        saveDepartmentFiltersForRequester(portal.departments)
        saveSortListForRequester(portal.sortList)
        // Only the tickets leave this call; the rest of the response is kept only through the
        // local saves above.
        portal.tickets
    }

    /**
     * Detail, create form, search and agent-group lookups are not cached and hit the remote source
     * on every call.
     */
    override suspend fun getTicketDetailForRequester(id: Long): TicketDetailSupportPortal {
        return ticketSupportPortalRemoteDataSource.getTicketDetailForRequester(id)
    }

    override suspend fun getTicketCreateFormForRequester(formId: Long?) =
        ticketSupportPortalRemoteDataSource.getTicketCreateFormForRequester(formId)

    /**
     * The annotation declares these exceptions for Java callers; nothing here catches them, so
     * server and transport failures from the remote source pass straight up.
     */
    @Throws(HttpClient2Exception.ServerException::class, HttpClient2Exception.TransportException::class)
    override suspend fun createTicketForRequester(param: CreateRequesterTicketParam) {
        ticketSupportPortalRemoteDataSource.createTicketForRequester(param)
    }

    override suspend fun getSearchTicketsForRequester(query: String, page: Int) =
        ticketSupportPortalRemoteDataSource.getSearchTicketsForRequester(query, page)

    @Throws(HttpClient2Exception.ServerException::class, HttpClient2Exception.TransportException::class)
    override suspend fun editTicketForRequester(param: EditRequesterTicketParam) {
        ticketSupportPortalRemoteDataSource.editTicketForRequester(param)
    }

    override suspend fun getTicketFiltersForRequester(): List<TicketFilter> {
        // A null from the local source becomes an empty list, so callers cannot tell "never
        // fetched" apart from "the server sent no filters".
        return ticketSupportPortalLocalDataSource.getFilterList() ?: emptyList()
    }

    override suspend fun getSelectedFilter(): String? {
        // A missing current user gives the same null as a user who has never picked a filter.
        val userPk = getCurrentUserPk() ?: return null
        return ticketSupportPortalLocalDataSource.getSelectedFilter(userPk)
    }

    override suspend fun saveSelectedFilter(filter: String) {
        // Without a current user the selection is discarded silently, so a later getSelectedFilter
        // returns null.
        val userPk = getCurrentUserPk() ?: return
        ticketSupportPortalLocalDataSource.saveSelectedFilter(filter, userPk)
    }

    override suspend fun saveSortFilter(sortFilter: String) {
        val userPk = getCurrentUserPk() ?: return
        ticketSupportPortalLocalDataSource.saveSortFilter(sortFilter, userPk)
    }

    override suspend fun getSelectedSortFilter(): String? {
        val userPk = getCurrentUserPk() ?: return null
        return ticketSupportPortalLocalDataSource.getSelectedSortFilter(userPk)
    }

    override suspend fun getSortListForRequester(): List<TicketSupportPortalSortBy> {
        return ticketSupportPortalLocalDataSource.getSortList() ?: emptyList()
    }

    override suspend fun getDepartmentFiltersForRequester(): List<TicketSupportPortalDepartment> {
        return ticketSupportPortalLocalDataSource.getDepartmentFilter() ?: emptyList()
    }

    override suspend fun getSelectedDepartmentFilter(): String? {
        val userPk = getCurrentUserPk() ?: return null
        return ticketSupportPortalLocalDataSource.getSelectedDepartmentFilter(userPk)
    }

    override suspend fun saveDepartmentFilter(department: String) {
        val userPk = getCurrentUserPk() ?: return
        // Returns whatever the local save returns, so it behaves like the other save methods.
        return ticketSupportPortalLocalDataSource.saveDepartmentFilter(
            department,
            userPk,
        )
    }

    /**
     * Both lifecycle hooks only delegate; which cached data goes is decided by the local source.
     */
    override suspend fun onUserLoggedOut() {
        ticketSupportPortalLocalDataSource.onUserLoggedOut()
    }

    override suspend fun onUserSwitched() {
        ticketSupportPortalLocalDataSource.onUserSwitched()
    }

    /**
     * Null group or workspace ids are passed on unchanged for the remote source to handle.
     */
    override suspend fun getAgentGroupRelationForRequester(groupId: Long?, workspaceId: Long?) =
        ticketSupportPortalRemoteDataSource.getAgentGroupRelationForRequester(
            groupId,
            workspaceId,
        )

    /**
     * Also called from getTicketListForRequester after every fetched page, so any page, not only
     * the first, feeds these cached lists.
     */
    override suspend fun saveTicketFiltersForRequester(filters: List<TicketFilter>) {
        ticketSupportPortalLocalDataSource.saveFilterList(filters)
    }

    override suspend fun saveDepartmentFiltersForRequester(departments: List<TicketSupportPortalDepartment>) {
        ticketSupportPortalLocalDataSource.saveDepartmentFilterList(departments)
    }

    override suspend fun saveSortListForRequester(sortList: List<TicketSupportPortalSortBy>) {
        ticketSupportPortalLocalDataSource.saveSortList(sortList)
    }

    /**
     * The per-user selection methods all get their key here; a null entity or null pk makes them
     * skip the local source.
     */
    private suspend fun getCurrentUserPk(): Long? = userRepository.getCurrentUserEntity()?.userPk
}
