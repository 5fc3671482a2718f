/*
 * Carries a job id, an href and an auth token as nullable strings.
 */
package com.talnero.helpdesk.domain.ticket.model.v2

data class OcsActionResult(
    val jobId: String?,
    val href: String?,
    val authToken: String?
)
