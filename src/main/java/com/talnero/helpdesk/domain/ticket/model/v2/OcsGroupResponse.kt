/*
 * Holds one group's entry in a notifications response, including its status and notification list;
 * Gson maps the JSON keys status and responder_group onto renamed properties.
 */
package com.talnero.helpdesk.domain.ticket.model.v2

import com.google.gson.annotations.SerializedName as JsonKey

data class OcsGroupResponse(
    val groupId: String?,
    val scheduleId: String?,
    @JsonKey("status")
    val ocsStatusInfo: OcsStatusInfo?,
    val updatedBy: String?,
    val updatedAt: String?,
    @JsonKey("responder_group")
    val responderGroup: Boolean?,
    val notifications: List<OcsNotification>?,
    val groupName: String?
)
