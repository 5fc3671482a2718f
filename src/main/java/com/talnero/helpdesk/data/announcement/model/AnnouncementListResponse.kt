/*
 * Wraps a list of announcements, which may be null rather than empty.
 */
package com.talnero.helpdesk.data.announcement.model

data class AnnouncementListResponse(
    val announcements: List<AnnouncementListItem>?,
)
