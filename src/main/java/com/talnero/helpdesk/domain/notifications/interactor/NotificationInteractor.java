/*
 * Declares the notification operations used by the rest of the app. They turn push JSON into a
 * stored, burst-checked item. They clear notifications from the device when they are read,
 * clicked, dismissed or unregistered, pass read marks and list requests to the server, and time
 * the banner shown when push is disabled.
 */
package com.talnero.helpdesk.domain.notifications.interactor;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.domain.notifications.model.SafeNotificationItem;

import java.util.ArrayList;

public interface NotificationInteractor {
    /**
     * In NotificationInteractorImp this is true when the banner was never dismissed or was last
     * dismissed at least 14 whole days ago.
     */
    boolean canShowPushNotificationDisabledBanner();

    Completable cleanTheseNotifsFromDeviceAndMarkThemAsRead(@NonNull ArrayList<String> arrayList, String str);

    Completable deleteAllNotificationsForTheAccount(String str);

    Single getAllUnreadNotificationsForRandomId(int artId);

    Single getNotificationList(boolean includeRead, boolean includeUnread, boolean includeOther, String accountId);

    Single<Integer> getUnreadNotificationsCount();

    Completable markAllNotificationAsReadForThisAccount(String accountId);

    Completable onPushNotificationItemClicked(@NonNull ArrayList<String> notificationIds, String accountId, int userPk);

    void onPushNotificationItemDismissed(String accountId, @NonNull int userPk);

    /**
     * In NotificationInteractorImp the result is null for read sync events and stale blocked
     * payloads.
     */
    SafeNotificationItem processNotification(@NonNull String notificationJson, long burstCheckTimeInMillis, long burstTime, int burstLimit);

    void savePushNotificationDisabledBannerDismissedTime(long dismissedTog2Millis);

    Completable unregisterDeviceAndClearAllNotificationsForTheAccount(long pushNotificationId, String accountId);
}
