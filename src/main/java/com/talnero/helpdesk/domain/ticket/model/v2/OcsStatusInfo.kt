/*
 * Represents a status as a nullable id and a reassignable name, shared by the group and
 * notification models.
 */
package com.talnero.helpdesk.domain.ticket.model.v2

data class OcsStatusInfo(
    val id: String?,
    var name: String?
)
