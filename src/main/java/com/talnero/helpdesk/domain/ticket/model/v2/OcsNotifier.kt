/*
 * Identifies a notifier by a required id and name, with optional contact details.
 */
package com.talnero.helpdesk.domain.ticket.model.v2

data class OcsNotifier(
    val id: String,
    val name: String,
    val email: String?,
    val phone: String?,
    val mobile: String?
)
