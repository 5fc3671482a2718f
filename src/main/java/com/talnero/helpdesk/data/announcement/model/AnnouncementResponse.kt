/*
 * Wraps a single announcement item; the item itself is nullable.
 */
package com.talnero.helpdesk.data.announcement.model

data class AnnouncementResponse(
    val announcement: AnnouncementListItem?,
)
