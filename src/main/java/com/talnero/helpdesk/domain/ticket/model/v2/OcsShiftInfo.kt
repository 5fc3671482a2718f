/*
 * Carries a shift's id, reassignable name, required action key and notification creation time.
 */
package com.talnero.helpdesk.domain.ticket.model.v2

data class OcsShiftInfo(
    val id: String?,
    var name: String?,
    val actionKey: String,
    val notificationCreatedAt: String?
)
