/*
 * Collects notifications delivered through the client callback and emits them once, together with
 * the unread count and whether more pages exist.
 */
package com.talnero.helpdesk.data.common.go.Notification;

import com.talnero.helpdesk.data.common.go.GoListActions;
import com.talnero.helpdesk.domain.notifications.model.NotificationModel;

import fsgoclient.NotificationListAction;
import fsgoclient.NotificationViewModel;

import io.reactivex.SingleEmitter;

public class NotificationListActionImp extends GoListActions<NotificationModel, NotificationViewModel> implements NotificationListAction {

    /**
     * Starts true; only noDataOnLoadMore clears it, so another page is assumed unless that call
     * arrives.
     */
    private boolean hasNextPage = true;
    /**
     * Stays 0 unless setUnreadCount is called before onSuccessWithElements.
     */
    private long notificationUnreadCount = 0;

    public NotificationListActionImp(SingleEmitter<NotificationModel> emitter) {
        super(emitter);
    }

    @Override
    public void noDataOnLoadMore() {
        hasNextPage = false;
    }

    @Override
    public void onSuccessWithElements() {
        emitter.onSuccess(new NotificationModel(list, notificationUnreadCount, hasNextPage));
    }

    @Override
    public void setUnreadCount(long unreadCount) {
        this.notificationUnreadCount = unreadCount;
    }
}
