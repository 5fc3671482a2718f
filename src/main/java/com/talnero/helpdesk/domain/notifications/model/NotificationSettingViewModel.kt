/*
 * Describes one notification setting as a type, a pipe and an enabled flag.
 */
package com.talnero.helpdesk.domain.notifications.model

data class NotificationSettingViewModel(
    val id: String,
    val notificationType: String,
    val pipe: String,
    val enabled: Boolean
)
