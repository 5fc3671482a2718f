/*
 * Wraps the ticket ids to link as child tickets in AssociateChildTicketsApiParam, passing them
 * unchanged as its only argument.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation.request

import talnero.features.ticket.data.datasource.remote.model.request.AssociateChildTicketsApiParam
import talnero.features.ticket.data.model.AssociateChildTicketsParam

fun AssociateChildTicketsParam.toApiModel() = AssociateChildTicketsApiParam(ticketIds)
