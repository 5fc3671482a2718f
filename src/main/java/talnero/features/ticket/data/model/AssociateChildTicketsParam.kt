/*
 * Wraps the list of ticket IDs to associate as child tickets.
 */
package talnero.features.ticket.data.model

data class AssociateChildTicketsParam(val ticketIds: List<Long>)
