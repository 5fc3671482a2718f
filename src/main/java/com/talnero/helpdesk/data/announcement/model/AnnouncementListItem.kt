/*
 * Holds one announcement's fields as plain values; only id is non-null, so every other property,
 * including the dates kept as unparsed strings, may be absent.
 */
package com.talnero.helpdesk.data.announcement.model

data class AnnouncementListItem(
    val id: String,
    val title: String?,
    val body: String?,
    val bodyHtml: String?,
    val visibleFrom: String?,
    val visibleTill: String?,
    val visibility: String?,
    val departments: List<String>?,
    val groups: List<String>?,
    val state: String?,
    val isRead: Boolean?,
    val sendEmail: Boolean?,
    val additionalEmails: List<String>?,
    val createdAt: String?,
    val updatedAt: String?,
    val createdBy: String?,
)
