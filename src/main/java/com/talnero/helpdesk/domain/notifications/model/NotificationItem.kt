/*
 * Notification record for Gson. The JSON key "object" maps to moduleTypeNId, and readAt is the
 * only nullable field.
 */
package com.talnero.helpdesk.domain.notifications.model

import com.google.gson.annotations.SerializedName

data class NotificationItem(
    val id: String,
    val actor: String,
    val action: String,
    @SerializedName("object")
    val moduleTypeNId: String,
    val extra: String,
    val notificationType: String,
    val custom: String,
    val createdAt: String,
    val accountId: String,
    val readAt: String?,
    val seenAt: String
)
