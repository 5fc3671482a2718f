/*
 * Bundles five FilterCount values, one per ticket category, into one summary.
 */
package com.talnero.helpdesk.domain.ticket.model

data class TicketSummary(
    val overdue: FilterCount,
    val dueToday: FilterCount,
    val onHold: FilterCount,
    val open: FilterCount,
    val new: FilterCount
)
