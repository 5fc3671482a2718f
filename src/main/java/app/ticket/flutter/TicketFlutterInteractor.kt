/*
 * Suspend calls for linking tickets to another module's record, named by a ModuleType and
 * moduleId, and for saving ticket filters. The association calls wrap their result in FSResult, so
 * failures come back as values. The two filter calls return plain data with no such wrapper.
 */
package app.ticket.flutter

import app.coroutine.bridge.BaseRepository
import app.ticket.ChangeStatus
import app.ticket.FilterList
import app.ticket.FilterResponse
import app.ticket.SaveTicketFiltersParams
import app.ticket.TicketListResponse2
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.model.FSResult

/**
 * Ticket calls served by the Flutter side; the Rx forms are in TicketFlutterInteractorExtensions.
 */
interface TicketFlutterInteractor : BaseRepository {
    /**
     * Associates several tickets in one call, while dissociateTicket removes one ticket at a time;
     * both take the association type.
     */
    suspend fun associateTicket(
        moduleType: ModuleType,
        moduleId: String,
        ticketIds: List<String>,
        associationType: ChangeStatus
    ): FSResult<Unit>

    suspend fun dissociateTicket(
        moduleType: ModuleType,
        moduleId: String,
        ticketId: String,
        associationType: ChangeStatus
    ): FSResult<Unit>

    suspend fun getAssociatedTicketList(
        moduleType: ModuleType,
        moduleId: String,
        fetchArchivedTickets: Boolean,
        associationType: ChangeStatus
    ): FSResult<TicketListResponse2>

    suspend fun getAssociatedTickets(moduleType: ModuleType, moduleId: String): FSResult<FilterList>

    /**
     * Paged by a Long page number; searchTicketsInAssociationList takes a search term instead and
     * no moduleId.
     */
    suspend fun getTicketListForAssociation(
        moduleType: ModuleType,
        moduleId: String,
        associationType: ChangeStatus,
        page: Long
    ): FSResult<TicketListResponse2>

    suspend fun saveAsFilter(filters: SaveTicketFiltersParams): FilterResponse

    /**
     * Updates an existing filter by its id and returns nothing, unlike saveAsFilter, which returns
     * a FilterResponse.
     */
    suspend fun saveFilter(filterId: Long, filters: SaveTicketFiltersParams)

    suspend fun searchTicketsInAssociationList(
        moduleType: ModuleType,
        associationType: ChangeStatus,
        searchTerm: String
    ): FSResult<TicketListResponse2>
}
