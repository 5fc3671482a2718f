/*
 * Holds one notification's notifier, status and timestamps as parsed by Gson.
 */
package com.talnero.helpdesk.domain.ticket.model.v2

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Alternate keys accept user for notifier and updated_at for updatedAt.
 */
data class OcsNotification(
    @JsonKey(value = "notifier", alternate = ["user"])
    var ocsNotifierInfo: OcsNotifier?,
    @JsonKey("status")
    val ocsStatusInfo: OcsStatusInfo?,
    @JsonKey(value = "updatedAt", alternate = ["updated_at"])
    var updatedAt: String?,
    @JsonKey("acknowledgedAt")
    val acknowledgedAt: String?
)
