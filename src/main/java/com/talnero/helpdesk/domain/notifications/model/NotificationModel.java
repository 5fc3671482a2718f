/*
 * Mutable holder for one page of notifications: the view models, the unread count and whether a
 * further page exists. The constructor sets all three, and each field also has a setter, so
 * callers can replace any of them afterwards. No copying takes place, so the list is shared with
 * whoever passed it in.
 */
package com.talnero.helpdesk.domain.notifications.model;

import fsgoclient.NotificationViewModel;

import java.util.List;

public class NotificationModel {

    private List<NotificationViewModel> notificationViewModelList;
    /**
     * A primitive long, so it is never null and defaults to whatever the constructor was given.
     */
    private long notificationUnreadCount;
    private boolean hasNextPage;

    public NotificationModel(List<NotificationViewModel> notificationViewModelList, long notificationUnreadCount, boolean hasNextPage) {
        this.notificationViewModelList = notificationViewModelList;
        this.notificationUnreadCount = notificationUnreadCount;
        this.hasNextPage = hasNextPage;
    }

    public List<NotificationViewModel> getNotificationViewModelList() {
        return notificationViewModelList;
    }

    /**
     * Stores the reference itself, so later changes to the passed list show through the getter.
     */
    public void setNotificationViewModelList(List<NotificationViewModel> notificationViewModelList) {
        this.notificationViewModelList = notificationViewModelList;
    }

    public long getNotificationUnreadCount() {
        return notificationUnreadCount;
    }

    public void setNotificationUnreadCount(long notificationUnreadCount) {
        this.notificationUnreadCount = notificationUnreadCount;
    }

    /**
     * Getter name keeps the is prefix in front of the field name hasNextPage.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    @Override
    public String toString() {
        return "NotificationModel{" +
                "notificationViewModelList=" + notificationViewModelList +
                ", notificationUnreadCount=" + notificationUnreadCount +
                ", hasNextPage=" + hasNextPage +
                '}';
    }
}
