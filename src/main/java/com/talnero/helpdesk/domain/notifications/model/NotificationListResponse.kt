/*
 * Carries one page of notifications together with the unseen and unread counts, kept as strings.
 */
package com.talnero.helpdesk.domain.notifications.model

data class NotificationListResponse(
    val notifications: List<NotificationItem>,
    var nextPage: String = "",
    val unseen: String,
    val unread: String
)
