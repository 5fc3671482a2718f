/*
 * Describes one notification action by its id plus an optional name, URL and key.
 */
package com.talnero.helpdesk.domain.notifications.model

data class OcsNotificationAction(
    val id: String,
    val name: String?,
    val url: String?,
    val actionKey: String?
)
