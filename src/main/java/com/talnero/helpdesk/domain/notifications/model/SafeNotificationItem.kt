/*
 * Holds notification flags for one account, where randomNotifId starts as null and can be assigned
 * later because it is a var.
 */
package com.talnero.helpdesk.domain.notifications.model

data class SafeNotificationItem(
    val accountId: String,
    val shouldShowSpecialNotification: Boolean,
    val isNotificationLocked: Boolean,
    var randomNotifId: Int? = null
)
