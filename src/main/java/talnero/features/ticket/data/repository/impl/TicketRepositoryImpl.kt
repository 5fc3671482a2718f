/*
 * Implements TicketRepository by handing nearly every ticket operation to the remote data source,
 * passing arguments through unchanged and returning its result. The local data source is used only
 * for the agent's filter list and for the session hooks (filter-list clear, logout, user switch).
 * Fetching filters is the one read that combines both sources: it runs fetchDataFromDataSource
 * with a local reader, a local saver and a remote fetcher, inside a guard owned by this
 * repository. Apart from the two data sources and that guard, the class keeps no state of its own.
 */
package talnero.features.ticket.data.repository.impl

import app.concurrency.MutexGuard
import talnero.features.ticket.data.datasource.local.TicketLocalDataSource
import talnero.features.ticket.data.datasource.remote.TicketRemoteDataSource
import talnero.features.ticket.data.datasource.remote.model.request.CreateTicketParam
import talnero.features.ticket.data.datasource.remote.model.request.EditTicketParam
import talnero.features.ticket.data.model.AddNoteParam
import talnero.features.ticket.data.model.AssociateChildTicketsParam
import talnero.features.ticket.data.model.ChildTicketType
import talnero.features.ticket.data.model.EditNoteParam
import talnero.features.ticket.data.model.ForwardTemplateResponse
import talnero.features.ticket.data.model.PostForwardParam
import talnero.features.ticket.data.model.PostReplyParam
import talnero.features.ticket.data.model.PostSupportReplyParam
import talnero.features.ticket.data.model.PrivateNoteReplyTemplateResponse
import talnero.features.ticket.data.model.QuickAction
import talnero.features.ticket.data.model.actions.CompleteMergeTicketsParam
import talnero.features.ticket.data.model.actions.SearchTicketsForMergeFilter
import talnero.features.ticket.data.model.actions.ValidateMergeTicketsParam
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.model.TicketFilter
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType

/**
 * No method here catches anything, so any failure from either data source reaches the caller
 * unchanged.
 */
class TicketRepositoryImpl(
    private val ticketLocalDataSource: TicketLocalDataSource,
    private val ticketRemoteDataSource: TicketRemoteDataSource
) : TicketRepository {

    /**
     * Only the locally stored filter list is cleared; nothing is sent to the server.
     */
    override suspend fun clearTicketFilterList() {
        ticketLocalDataSource.clearFilterList()
    }

    /**
     * Like onUserSwitched below, this session hook touches only local storage and makes no remote
     * call.
     */
    override suspend fun onUserLoggedOut() {
        ticketLocalDataSource.onUserLoggedOut()
    }

    override suspend fun onUserSwitched() {
        ticketLocalDataSource.onUserSwitched()
    }

    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun associateChildTickets(
        parentId: Long,
        params: AssociateChildTicketsParam
    ) {
        ticketRemoteDataSource.associateChildTicket(parentId, params)
    }

    /**
     * With an expression body, the return type is inferred from the remote call, so whatever that
     * call returns is passed straight through to the caller.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun createTicketProperties(params: CreateTicketParam) =
        ticketRemoteDataSource.createTicketProperties(params)

    override suspend fun deleteTickets(ticketIds: List<Long>) {
        ticketRemoteDataSource.deleteTickets(ticketIds)
    }

    /**
     * isArchived is forwarded as given; deleteTickets above takes no such flag.
     */
    override suspend fun deleteForeverTickets(
        ticketIds: List<Long>,
        isArchived: Boolean
    ) {
        ticketRemoteDataSource.deleteForeverTickets(ticketIds, isArchived)
    }

    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun editTicketProperties(editTicketParam: EditTicketParam) =
        ticketRemoteDataSource.editTicketProperties(editTicketParam)

    /**
     * Paging is not handled here; page and type go to the remote call untouched.
     */
    override suspend fun getChildRelatedTickets(
        ticketId: Long,
        page: Int,
        type: ChildTicketType
    ) = ticketRemoteDataSource.getChildRelatedTickets(
        ticketId,
        page,
        type
    )

    /**
     * A null page is forwarded as null rather than replaced with a default.
     */
    override suspend fun getConversationList(
        ticketId: Long,
        page: Int?,
        limit: Int
    ) =
        ticketRemoteDataSource.getConversationList(
            ticketId,
            page,
            limit
        )

    override suspend fun getConversationListRequester(
        ticketId: Long,
        page: Int?
    ) = ticketRemoteDataSource.getConversationListRequester(
        ticketId,
        page
    )

    /**
     * A null workspaceId is forwarded unchanged.
     */
    override suspend fun getEmailConfigs(workspaceId: Long?) =
        ticketRemoteDataSource.getEmailConfigs(workspaceId)

    override suspend fun getForwardTemplate(ticketId: Long) =
        ticketRemoteDataSource.getForwardTemplate(ticketId)

    override suspend fun getParentRelatedTicket(ticketId: Long) =
        ticketRemoteDataSource.getParentRelatedTicket(ticketId)

    override suspend fun getPrivateNoteForwardTemplate(ticketId: Long) =
        ticketRemoteDataSource.getPrivateNoteForwardTemplate(ticketId)

    /**
     * The explicit return types here and on the next method tie the interface types to the remote
     * results. If the remote return type changes, the build fails at this line instead of the
     * return type silently changing.
     */
    override suspend fun getPrivateNoteReplyTemplate(ticketId: Long): PrivateNoteReplyTemplateResponse =
        ticketRemoteDataSource.getPrivateNoteReplyTemplate(ticketId)

    override suspend fun getPublicNoteForwardTemplate(ticketId: Long): ForwardTemplateResponse =
        ticketRemoteDataSource.getPublicNoteForwardTemplate(ticketId)

    override suspend fun getReplyTemplate(ticketId: Long) =
        ticketRemoteDataSource.getReplyTemplate(ticketId)

    override suspend fun getSearchRelatedTickets(
        ticketId: Long,
        searchTerm: String
    ) = ticketRemoteDataSource.getSearchRelatedTickets(
        ticketId,
        searchTerm
    )

    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun getTicketDetailsForAgent(ticketId: Long, withAttachments : Boolean) =
        ticketRemoteDataSource.getTicketDetailsForAgent(ticketId, withAttachments)

    /**
     * A single guard instance is created with the repository, so every getTicketFiltersForAgent
     * call on this object goes through the same guard.
     */
    private val getTicketFilterSingleRunner = MutexGuard()
    /**
     * The whole read, including the local read through filterList and the write through
     * saveFilterList, runs inside the guard's withLock. fetchDataFromDataSource receives false as
     * its first argument and the remote fetcher as a function reference. The result is always
     * typed as List<TicketFilter>.
     */
    override suspend fun getTicketFiltersForAgent(): List<TicketFilter> = getTicketFilterSingleRunner.withLock { fetchDataFromDataSource(
        false,
        localFetch = { ticketLocalDataSource.filterList },
        saveToLocal = { ticketLocalDataSource.saveFilterList(it) },
        remoteFetch = ::getTicketFiltersForAgentFromRemote
    ) }

    /**
     * This unwraps the remote response to its filter list before it reaches saveToLocal, so the
     * local store only ever receives the list, never the whole response.
     */
    private suspend fun getTicketFiltersForAgentFromRemote() = ticketRemoteDataSource.getTicketFiltersForAgent().ticketFilters

    /**
     * Unlike the filter list, filter details are not stored locally. Note the remote method name
     * spells it "Details" while this one spells it "Detail".
     */
    override suspend fun getTicketFiltersDetailForAgent(filterId: String) =
        ticketRemoteDataSource.getTicketFiltersDetailsForAgent(filterId)

    /**
     * workspaceId may be null; both are forwarded without defaults.
     */
    override suspend fun getTicketFormFields(
        workspaceId: Long?,
        language: String
    ) = ticketRemoteDataSource.getTicketFormFields(
        workspaceId,
        language
    )

    /**
     * The ticket list skips local storage entirely; all five parameters go to the remote call in
     * the same order, and queryHash is passed as given.
     */
    override suspend fun getTicketListForAgent(
        filterId: String,
        orderBy: TicketSortOrderBy,
        orderType: TicketSortOrderType,
        queryHash: String,
        page: Int
    ) = ticketRemoteDataSource.getTicketListForAgent(
            filterId,
            orderBy,
            orderType,
            queryHash,
            page
        )

    override suspend fun getTicketTemplateDetails(id: Long) =
        ticketRemoteDataSource.getTicketTemplateDetails(id)

    override suspend fun getWatcherIds(ticketId: Long) =
        ticketRemoteDataSource.getWatcherIds(ticketId)

    /**
     * groupId and responderId may be null and are forwarded as null; only workspaceId is required.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun moveTicketWorkspace(
        ticketIds: List<Long>,
        workspaceId: Long,
        groupId: Long?,
        responderId: Long?
    ) {
        ticketRemoteDataSource.moveTicketWorkspace(
            ticketIds,
            workspaceId,
            groupId,
            responderId
        )
    }

    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun pickUpTickets(ticketIds: List<Long>) {
        ticketRemoteDataSource.pickUpTickets(ticketIds)
    }

    override suspend fun postForward(
        ticketId: Long,
        body: PostForwardParam
    ) {
        ticketRemoteDataSource.postForward(
            ticketId,
            body
        )
    }

    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun postReply(
        ticketId: Long,
        body: PostReplyParam
    ) {
        ticketRemoteDataSource.postReply(
            ticketId,
            body
        )
    }

    override suspend fun postSupportReply(
        ticketId: Long,
        body: PostSupportReplyParam
    ) {
        ticketRemoteDataSource.postSupportReply(
            ticketId,
            body
        )
    }

    /**
     * Both ids are forwarded; the child is identified only together with its parent ticket id.
     */
    override suspend fun removeChildTicket(
        ticketId: Long,
        childTicketId: Long
    ) {
        ticketRemoteDataSource.removeChildTicket(
            ticketId,
            childTicketId
        )
    }

    override suspend fun restoreTickets(ticketIds: List<Long>) {
        ticketRemoteDataSource.restoreTickets(ticketIds)
    }


    override suspend fun searchTicketsForMerge(
        filter: SearchTicketsForMergeFilter,
        query: String,
    ) = ticketRemoteDataSource.searchTicketsForMerge(filter, query)

    override suspend fun spamTickets(ticketIds: List<Long>) {
        ticketRemoteDataSource.spamTickets(ticketIds)
    }

    override suspend fun unSpamTickets(ticketIds: List<Long>) {
        ticketRemoteDataSource.unSpamTickets(ticketIds)
    }

    /**
     * requesterId is forwarded as given; watchTicket below takes the same pair of ids.
     */
    override suspend fun unWatchTicket(
        ticketId: Long,
        requesterId: Long
    ) {
        ticketRemoteDataSource.unWatchTicket(
            ticketId,
            requesterId
        )
    }

    override suspend fun unarchiveTicket(ticketId: Long) {
        ticketRemoteDataSource.unarchiveTicket(ticketId)
    }

    /**
     * Validation returns the remote result to the caller, while completeMergeTickets below returns
     * nothing. The repository keeps nothing between the two calls, so whatever the caller needs
     * from validation must be carried into CompleteMergeTicketsParam.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun validateMergeTickets(params: ValidateMergeTicketsParam) =
        ticketRemoteDataSource.validateMergeTickets(params)

    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun completeMergeTickets(params: CompleteMergeTicketsParam) {
        ticketRemoteDataSource.completeMergeTickets(params)
    }

    override suspend fun watchTicket(
        ticketId: Long,
        requesterId: Long
    ) {
        ticketRemoteDataSource.watchTicket(
            ticketId,
            requesterId
        )
    }

    /**
     * Adding a note is keyed by ticketId. Editing and deleting a note, below, are keyed by noteId
     * alone.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun addNote(ticketId: Long, note: AddNoteParam) {
        ticketRemoteDataSource.addNote(ticketId, note)
    }

    override suspend fun editNote(noteId: Long, editNoteParam: EditNoteParam) {
        ticketRemoteDataSource.editNote(noteId, editNoteParam)
    }

    override suspend fun deleteNote(noteId: Long) {
        ticketRemoteDataSource.deleteNote(noteId)
    }

    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun closeTickets(ticketIds: List<Long>) {
        ticketRemoteDataSource.closeTickets(ticketIds)
    }

    /**
     * The QuickAction is forwarded as the query without any checks at this layer.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun quickAction(ticketId: Long, query: QuickAction) {
        ticketRemoteDataSource.quickAction(ticketId, query)
    }

    /**
     * This lists the templates, while getTicketTemplateDetails above fetches one template by id.
     */
    override suspend fun getTicketTemplates() = ticketRemoteDataSource.getTicketTemplates()

    /**
     * Both ids are forwarded and nothing is returned, so any outcome can only be seen through a
     * later read.
     */
    override suspend fun executeCyraTia(ticketId: Long, scenarioId: Long) {
        ticketRemoteDataSource.executeCyraTia(ticketId, scenarioId)
    }

    override suspend fun getTicketScenarioAutomations() =
        ticketRemoteDataSource.getTicketScenarioAutomations()

    /**
     * Both flags are forwarded unchanged; this layer does not reconcile them.
     */
    override suspend fun generateTicketSummary(ticketId: Long, regenerate: Boolean, detailed: Boolean) = ticketRemoteDataSource.generateTicketSummary(ticketId, regenerate, detailed)

    /**
     * The summary string is sent as given, with no check for empty text.
     */
    override suspend fun saveTicketSummary(ticketId: Long, summary: String){
        ticketRemoteDataSource.saveTicketSummary(ticketId, summary)
    }

    /**
     * A null searchKey is forwarded as null.
     */
    override suspend fun getTicketSolutions(ticketId: Long, searchKey: String?) =
        ticketRemoteDataSource.getTicketSolutions(ticketId, searchKey)

    /**
     * The regenerate flag is forwarded unchanged, and the generated result is returned directly
     * from the remote call.
     */
    override suspend fun generateResolutionNotes(ticketId: Long, regenerate: Boolean) = ticketRemoteDataSource.generateResolutionNotes(ticketId, regenerate)

    /**
     * Stores the resolution note through the remote source. Like the other writes here, nothing is
     * cached locally afterwards.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    override suspend fun setResolutionNotes(ticketId: Long, resolutionNote: String){
        ticketRemoteDataSource.setResolutionNotes(ticketId, resolutionNote)
    }
}
