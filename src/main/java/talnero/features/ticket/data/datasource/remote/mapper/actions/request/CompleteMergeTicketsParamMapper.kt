/*
 * Builds the request body that completes a ticket merge from the data-layer merge parameters.
 */
package talnero.features.ticket.data.datasource.remote.mapper.actions.request

import talnero.features.ticket.data.datasource.remote.model.request.actions.CompleteMergeTicketsApiParam
import talnero.features.ticket.data.model.actions.CompleteMergeTicketsParam

/**
 * The primary ticket and its note go into target. The tickets being merged in and their shared
 * note go into source. Each side keeps its own private flag.
 */
fun CompleteMergeTicketsParam.toApiModel(): CompleteMergeTicketsApiParam = CompleteMergeTicketsApiParam(
    target = CompleteMergeTicketsApiParam.Target(
        ticketId = primaryTicketId,
        note = noteForPrimaryTicket,
        isPrivate = isPrivateNoteForPrimaryTicket
    ),
    source = CompleteMergeTicketsApiParam.Source(
        ticketIds = ticketsToBeMergedIds,
        note = noteForTicketsToBeMerged,
        isPrivate = isPrivateNoteForTicketsToBeMerged
    )
)
