package com.talnero.helpdesk.domain.announcement.interactor;

import Dk.w_2;

import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem;

import java.util.List;

public interface AnnouncementInteractor {
    w_2 getActiveAnnouncementsList(int page);

    w_2 getAnnouncementDetail(String announcementId);

    w_2 getUnreadAnnouncementsList();

    /**
     * Unlike the other members, these two work directly instead of returning a w_2.
     */
    List<AnnouncementListItem> getUnseenAnnouncementsFromTheList(List<AnnouncementListItem> announcements);

    void markAnnouncementsAsSeen(List<Long> announcementIds);

}
