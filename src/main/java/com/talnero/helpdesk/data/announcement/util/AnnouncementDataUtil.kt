/*
 * Builds HTTPS URLs for the announcement endpoints by placing the caller's domain in front of
 * fixed paths; only the active list is paged.
 */
package com.talnero.helpdesk.data.announcement.util

object AnnouncementDataUtil {
    private const val PER_PAGE_COUNT = 30

    private const val GET_ACTIVE_ANNOUNCEMENTS_PATH = "/api/_/announcements?state=active&page=%d&per_page=%d"
    private const val GET_UNREAD_ANNOUNCEMENTS_PATH = "/api/_/announcements?state=unread"
    private const val GET_ANNOUNCEMENT_DETAIL_PATH = "/api/_/announcements/%s"

    fun getActiveAnnouncementsUrl(domain: String, pageNumber: Int) =
        "https://$domain${GET_ACTIVE_ANNOUNCEMENTS_PATH.format(pageNumber, PER_PAGE_COUNT)}"

    fun getUnreadAnnouncementsUrl(domain: String) =
        "https://$domain$GET_UNREAD_ANNOUNCEMENTS_PATH"

    fun getAnnouncementDetailUrl(domain: String, announcementId: String) =
        "https://$domain$GET_ANNOUNCEMENT_DETAIL_PATH".format(announcementId)
}
