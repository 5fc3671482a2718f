/*
 * Implements the ticket interactor by forwarding each suspend call to a callback-based
 * TicketFlutterApi and turning the callback's reply into either an FSResult or a thrown exception.
 * Six of the operations go through callOnMain from CallbackBridge: a private helper starts the API
 * call with the callback callOnMain supplies, and a private mapper converts the typed response.
 * The two filter-saving operations instead suspend directly with suspendCoroutine and throw on
 * failure rather than returning FSResult.Error. String ticket ids are parsed with toLong() before
 * most API calls, and category and status arguments are converted with the imported mapping
 * extensions.
 */
package raldevel.flutter

import app.ticket.flutter.TicketFlutterInteractor
import app.ticket.ChangeStatus as ChangeStatusSource
import app.coroutine.bridge.CallbackBridge
import app.mapping2.defaultCategory
import app.mapping2.toChangeStatus
import app.mapping2.toError
import app.ticket.FilterList
import app.ticket.FilterListResponse
import app.ticket.FilterResponse
import app.ticket.FilterResult
import app.ticket.SaveTicketFiltersParams
import app.ticket.TicketFlutterApi
import app.ticket.TicketList
import app.ticket.TicketListResponse2
import app.ticket.UpdateDueByResult
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.model.FSResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The dispatcher is only handed to the CallbackBridge superclass; no method in this class uses it
 * directly.
 */
class RaldeVelRepository(
    private val raldeVelFlutterApi: TicketFlutterApi,
    private val mainImmediateDispatcher: CoroutineDispatcher
): CallbackBridge(mainImmediateDispatcher), TicketFlutterInteractor {

    override suspend fun associateTicket(
        moduleType: ModuleType,
        ticketId: String,
        ticketIds: List<String>,
        source: ChangeStatusSource
    ): FSResult<Unit> {
        // The block receives callOnMain's callback as it and passes it to updateTicketIds, which
        // issues associateTicket on the API; the UpdateDueByResult that comes back is mapped by
        // toVoidFsResult, so a reply carrying an error becomes FSResult.Error even though the call
        // itself completed.
        return callOnMain(block = { updateTicketIds(moduleType, ticketId, ticketIds, source, it) },
        ){ response: UpdateDueByResult -> toVoidFsResult(response) }
    }

    override suspend fun searchTicketsInAssociationList(
        moduleType: ModuleType,
        source: ChangeStatusSource,
        ticketId: String
    ): FSResult<TicketListResponse2> {
      // Unlike the other lookups, ticketId reaches the API as a String, so a non-numeric id is not
      // rejected here; an error in the TicketList wins over any list it also carries.
      return callOnMain(block = { updateTicketField(moduleType, source, ticketId, it) }
        ){ response: TicketList -> toFsResultFromResponse(response) }
    }

    override suspend fun saveAsFilter(
        formField: SaveTicketFiltersParams
    ): FilterResponse {
        // The continuation is resumed from inside the API callback, so this function stays
        // suspended until saveAsTicketFilters replies; failures surface as thrown exceptions for
        // the caller to catch, not as an FSResult.
        return suspendCoroutine { continuation ->
            raldeVelFlutterApi.saveAsTicketFilters(formField) { result ->
                val filterResponse = result.getOrNull() as? FilterResult
                if (filterResponse != null) {
                    // The error field is checked before the payload, so a FilterResult holding
                    // both an error and a filterResponse still throws the mapped error.
                    if (filterResponse.error != null) {
                        continuation.resumeWithException(toError(filterResponse.error))
                    } else {
                        // No error but no filterResponse is treated as a failure with
                        // IllegalStateException rather than resuming with nothing.
                        filterResponse.filterResponse?.let {
                            continuation.resume(it)
                        } ?: continuation.resumeWithException(IllegalStateException("Response is null"))
                    }
                } else {
                    // When the Result failed, its own exception is rethrown; when it succeeded
                    // with null or an unexpected type, exceptionOrNull() is null and the generic
                    // Exception is used instead.
                    continuation.resumeWithException(
                        result.exceptionOrNull() ?: Exception("Unknown error")
                    )
                }
            }
        }
    }

    override suspend fun saveFilter(
        id: Long,
        formField: SaveTicketFiltersParams
    ): Unit {
        // Same callback handling as saveAsFilter, with id passed through unchanged to
        // saveTicketFilters.
        return suspendCoroutine { continuation ->
            raldeVelFlutterApi.saveTicketFilters(id, formField) { result ->
                val voidResponse = result.getOrNull() as? FilterResult
                // Only the error field decides the outcome. Any payload in the FilterResult is
                // discarded and Unit is returned.
                if (voidResponse != null) {
                    if (voidResponse.error != null) {
                        continuation.resumeWithException(toError(voidResponse.error))
                    } else {
                        continuation.resume(Unit)
                    }
                } else {
                    continuation.resumeWithException(
                        result.exceptionOrNull() ?: Exception("Unknown error")
                    )
                }
            }
        }
    }

    override suspend fun getAssociatedTickets(
        moduleType: ModuleType,
        ticketId: String
    ): FSResult<FilterList> {
        // fetchTicketById calls getAllAssociatedTicketList; toFsResultFromPair turns a reply with
        // neither error nor filterList into an error result.
        return callOnMain(block = { fetchTicketById(ticketId, moduleType, it) }
        ){ response: FilterListResponse -> toFsResultFromPair(response) }
    }

    override suspend fun getTicketListForAssociation(
        moduleType: ModuleType,
        ticketId: String,
        source: ChangeStatusSource,
        id: Long
    ): FSResult<TicketListResponse2> {
        // Mapping goes through toFsResult; id is passed to the API as given, without parsing.
        return callOnMain(block = { sendTicketWithAttachment(moduleType, ticketId, source, id, it) }
        ){ response: TicketList -> toFsResult(response) }
    }

    override suspend fun getAssociatedTicketList(
        moduleType: ModuleType,
        ticketId: String,
        flag: Boolean,
        source: ChangeStatusSource
    ): FSResult<TicketListResponse2> {
        // flag is forwarded unchanged to the API's getAssociatedTicketList, and the reply is
        // mapped by toFsResultAlt.
        return callOnMain(block = { updateTicketFlag(moduleType, ticketId, flag, source, it) }
        ){ response: TicketList -> toFsResultAlt(response) }
    }

    override suspend fun dissociateTicket(
        moduleType: ModuleType,
        ticketId: String,
        targetId: String,
        source: ChangeStatusSource
    ): FSResult<Unit> {
        // linkTickets calls disassociateTicket on the API with both ids parsed as Long; the reply
        // is mapped by toVoidFsResultChecked.
        return callOnMain(block = { linkTickets(moduleType, ticketId, targetId, source, it) }
        ){ response: UpdateDueByResult -> toVoidFsResultChecked(response) }
    }


    private fun updateTicketIds(
        type: ModuleType,
        ticketId: String,
        ticketIds: List<String>,
        source: ChangeStatusSource,
        callback: (Result<UpdateDueByResult>) -> Unit
    ): Unit {
        // Every id goes through toLong(), so a non-numeric ticketId or any non-numeric entry of
        // ticketIds throws NumberFormatException before the API is reached; an empty ticketIds
        // list is sent as an empty list.
        raldeVelFlutterApi.associateTicket(
            type.defaultCategory(),
            ticketId.toLong(),
            ticketIds.map { it.toLong() },
            source.toChangeStatus(),
            callback
        )
        return Unit
    }

    private fun toVoidFsResult(pgResponse: app.ticket.UpdateDueByResult): FSResult<Unit> {
        // Only the error field matters: an UpdateDueByResult with error == null becomes
        // Success(Unit) regardless of its other fields.
        return pgResponse.error?.let {
            FSResult.Error(toError(it))
        } ?: FSResult.Success(Unit)
    }


    private fun linkTickets(
        type: ModuleType,
        ticketId: String,
        targetId: String,
        source: ChangeStatusSource,
        callback: (Result<UpdateDueByResult>) -> Unit
    ): Unit {
        // Both ticketId and targetId must parse as Long; otherwise NumberFormatException is thrown
        // before the API call.
        raldeVelFlutterApi.disassociateTicket(
            type.defaultCategory(),
            ticketId.toLong(),
            targetId.toLong(),
            source.toChangeStatus(),
            callback
        )
        return Unit
    }

    private fun toVoidFsResultChecked(pgResponse: app.ticket.UpdateDueByResult): FSResult<Unit> {
        // Same rule as toVoidFsResult: a non-null error maps through toError, anything else is
        // Success(Unit).
        return pgResponse.error?.let {
            FSResult.Error(toError(it))
        } ?: FSResult.Success(Unit)
    }


    private fun toFsResultFromPair(pgResponse: FilterListResponse): FSResult<FilterList> {
        // Error takes precedence: a response with both error and filterList yields Error, and one
        // with neither yields Error with IllegalStateException, so Success always carries a
        // non-null FilterList.
        return when {
            pgResponse.error != null -> FSResult.Error(toError(pgResponse.error))
            pgResponse.filterList != null -> FSResult.Success(pgResponse.filterList)
            else -> FSResult.Error(IllegalStateException("Response is null"))
        }
    }

    private fun fetchTicketById(
        ticketId: String,
        type: ModuleType,
        callback: (Result<FilterListResponse>) -> Unit
    ): Unit {
        // Only ticketId is parsed; the module type is reduced to its defaultCategory().
        raldeVelFlutterApi.getAllAssociatedTicketList(
            type.defaultCategory(),
            ticketId.toLong(),
            callback
        )
        return Unit
    }


    private fun updateTicketFlag(
        type: ModuleType,
        ticketId: String,
        flag: Boolean,
        source: ChangeStatusSource,
        callback: (Result<TicketList>) -> Unit
    ): Unit {
        // ticketId is parsed with toLong(), so a value like "abc" throws NumberFormatException
        // here.
        raldeVelFlutterApi.getAssociatedTicketList(
            type.defaultCategory(),
            ticketId.toLong(),
            flag,
            source.toChangeStatus(),
            callback
        )
        return Unit
    }


    private fun toFsResultAlt(pgResponse: app.ticket.TicketList): FSResult<app.ticket.TicketListResponse2> {
        // Checks run in order: error, then ticketListResponse, then the IllegalStateException
        // fallback; with both fields null the caller gets Error, not Success with an empty list.
        return when {
            pgResponse.error != null -> FSResult.Error(toError(pgResponse.error))
            pgResponse.ticketListResponse != null -> FSResult.Success(pgResponse.ticketListResponse)
            else -> FSResult.Error(IllegalStateException("Response is null"))
        }
    }

    private fun sendTicketWithAttachment(
        type: ModuleType,
        ticketId: String,
        source: ChangeStatusSource,
        id: Long,
        callback: (Result<TicketList>) -> Unit
    ): Unit {
        // Calls getTicketListForAssociation with ticketId parsed and id forwarded unchanged.
        raldeVelFlutterApi.getTicketListForAssociation(
            type.defaultCategory(),
            ticketId.toLong(),
            source.toChangeStatus(),
            id,
            callback
        )
        return Unit
    }

    private fun toFsResult(pgResponse: app.ticket.TicketList): FSResult<app.ticket.TicketListResponse2> {
        // Same ordering as toFsResultAlt: a set error wins over a present ticketListResponse.
        return when {
            pgResponse.error != null -> FSResult.Error(toError(pgResponse.error))
            pgResponse.ticketListResponse != null -> FSResult.Success(pgResponse.ticketListResponse)
            else -> FSResult.Error(IllegalStateException("Response is null"))
        }
    }



    private fun updateTicketField(
        type: ModuleType,
        source: ChangeStatusSource,
        ticketId: String,
        callback: (Result<TicketList>) -> Unit
    ): Unit {
        // ticketId stays a String here, as the API's searchTicketsInAssociationList accepts it, so
        // no NumberFormatException can arise from it.
        raldeVelFlutterApi.searchTicketsInAssociationList(
            type.defaultCategory(),
            source.toChangeStatus(),
            ticketId,
            callback
        )
        return Unit
    }

    private fun toFsResultFromResponse(pgResponse: app.ticket.TicketList): FSResult<app.ticket.TicketListResponse2> {
        // Mapping for search results: error first, then the list, then IllegalStateException when
        // the response carries neither.
        return when {
            pgResponse.error != null -> FSResult.Error(toError(pgResponse.error))
            pgResponse.ticketListResponse != null -> FSResult.Success(pgResponse.ticketListResponse)
            else -> FSResult.Error(IllegalStateException("Response is null"))
        }
    }
}
