/*
 * Wraps the announcement API calls as single-value streams that unwrap each response to its list
 * or item, and keeps an in-memory record of announcement ids marked as seen. That record belongs
 * to this instance and starts null, so getUnseenAnnouncementsFromTheList filters nothing until
 * markAnnouncementsAsSeen has added at least one id.
 */
package com.talnero.helpdesk.domain.announcement.interactor.impl

import io.reactivex.Single

import com.talnero.helpdesk.data.announcement.AnnouncementApi
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem
import com.talnero.helpdesk.data.announcement.model.AnnouncementListResponse
import com.talnero.helpdesk.data.announcement.model.AnnouncementResponse
import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor

import java.util.ArrayList

internal class AnnouncementInteractorImpl(
    authenticatedUserInteractor: AuthenticatedUserInteractor,
    val announcementApi: AnnouncementApi
) : BaseAuthenticatedInteractor(authenticatedUserInteractor), AnnouncementInteractor {

    /**
     * Stays null until the first markAnnouncementsAsSeen call, and duplicate ids are kept because
     * addAll appends without checking.
     */
    var seenAnnouncements: ArrayList<Long>? = null

    override fun getActiveAnnouncementsList(page: Int): Single<List<AnnouncementListItem>> {
        return announcementApi.getActiveAnnouncementsList(page).map(AnnouncementListResponse::announcements)
    }

    override fun getUnreadAnnouncementsList(): Single<List<AnnouncementListItem>> {
        return announcementApi.getUnreadAnnouncementsList().map(AnnouncementListResponse::announcements)
    }

    override fun getAnnouncementDetail(announcementID: String): Single<AnnouncementListItem> {
        return announcementApi.getAnnouncementDetail(announcementID).map(AnnouncementResponse::announcement)
    }

    override fun getUnseenAnnouncementsFromTheList(announcements: List<AnnouncementListItem>): List<AnnouncementListItem> {
        // When nothing is recorded, a new list holding every input item is returned rather than
        // the caller's own list.
        if (seenAnnouncements == null || seenAnnouncements!!.size <= 0) {
            return ArrayList(announcements)
        }
        val unseenAnnouncementList = ArrayList<AnnouncementListItem>()
        try {
            for (announcement in announcements) {
                // Each string id is parsed to Long for the lookup, so "42" matches a stored 42L,
                // while a non-numeric id throws here.
                if (!seenAnnouncements!!.contains(announcement.id.toLong())) {
                    unseenAnnouncementList.add(announcement)
                }
            }
        } catch (ignore: Exception) {
            // An id that cannot be parsed yields no unseen announcements at all
            return ArrayList()
        }

        return unseenAnnouncementList
    }

    /**
     * Ids are appended in the given order, and the list is created on first use. An empty input
     * still creates the list, but the filter treats an empty list the same as null.
     */
    override fun markAnnouncementsAsSeen(announcements: List<Long>) {
        if (seenAnnouncements == null) {
            seenAnnouncements = ArrayList<Long>()
        }
        seenAnnouncements?.addAll(announcements)
    }
}
