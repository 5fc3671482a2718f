/*
 * Builds the validation request body for a ticket merge.
 */
package talnero.features.ticket.data.datasource.remote.mapper.actions.request

import talnero.features.ticket.data.datasource.remote.model.request.actions.ValidateMergeTicketsApiParam
import talnero.features.ticket.data.model.actions.ValidateMergeTicketsParam

/**
 * Uses the same target/source split as the merge-completion request, but carries only ticket ids,
 * with no notes or private flags.
 */
fun ValidateMergeTicketsParam.toApiModel(): ValidateMergeTicketsApiParam = ValidateMergeTicketsApiParam(
    target = ValidateMergeTicketsApiParam.Target(
        ticketId = primaryTicketId
    ),
    source = ValidateMergeTicketsApiParam.Source(
        ticketIds = ticketsToBeMergedIds
    )
)
