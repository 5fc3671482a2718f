/*
 * Splits notifications into per-group entries and a separate agent notification list.
 */
package com.talnero.helpdesk.domain.ticket.model.v2

data class OcsNotificationsResponse(
    val groupNotifications: List<OcsGroupResponse>?,
    val agentNotifications: List<OcsNotification>?
)
