/*
 * Holds the detail fields of one notification, with the optional fields typed as nullable.
 */
package com.talnero.helpdesk.domain.notifications.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the JSON key "actions" to ocsNotificationActionsAsString, which keeps that value as
 * one raw string rather than a parsed list.
 */
data class NotificationItemExtra(
    val actorId: String,
    val actionUrl: String?,
    val title: String,
    val actionDate: String,
    val ticketDisplayId: String,
    val displayId: String,
    val subject: String?,
    val groupName: String,
    val createdAt: String,
    val updatedAt: String,
    val changeDisplayId: String,
    @SerializedName("actions") val ocsNotificationActionsAsString: String?,
    val oncallGroupId: String?,
    val priority: String?,
    val startDate: String?,
    val endDate: String?
)
