package com.talnero.helpdesk.domain.dashboard.model

import com.talnero.helpdesk.domain.ticket.model.TicketSummary

/**
 * Ticket summary plus the to-do count taken for the date of the fetch.
 */
data class DashboardSummary(
    val ticketSummary: TicketSummary,
    val todoCount: Int,
)
