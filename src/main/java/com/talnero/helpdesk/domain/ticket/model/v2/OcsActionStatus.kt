/*
 * Wraps a single nullable status string in a data class.
 */
package com.talnero.helpdesk.domain.ticket.model.v2

data class OcsActionStatus(
    val status: String?
)
