/*
 * Contract for announcements. Three methods return a Single: a page of active items, one item by
 * id, and the unread items. Filtering unseen items and marking ids as seen are plain calls.
 */
package com.talnero.helpdesk.domain.announcement.interactor;

import io.reactivex.Single;

import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;

import java.util.List;

public interface AnnouncementInteractor {
    Single<List<AnnouncementListItem>> getActiveAnnouncementsList(int page);

    Single<AnnouncementListItem> getAnnouncementDetail(String announcementId);

    Single<List<AnnouncementListItem>> getUnreadAnnouncementsList();

    /**
     * Unlike the other members, these two work directly instead of returning a Single.
     */
    List<AnnouncementListItem> getUnseenAnnouncementsFromTheList(List<AnnouncementListItem> announcements);

    void markAnnouncementsAsSeen(List<Long> announcementIds);

}
