/*
 * Callbacks a notification-list presenter uses to run its screen, on top of ErrorView's. They
 * cover the account id and tray notifications, refresh and paging state, and notifications with
 * section headers. They also cover the unread count, the mark-all-read control, and opening a
 * notification.
 */
package app.account;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.notification.NotificationViewModel;
import app.presenter.ErrorView;

/**
 * View side of NotificationListPresenter, which casts its attached view to this type.
 */
public interface AccountView extends ErrorView {

    String getAccountId();

    void cancelTrayNotifications(String accountId);

    void showRefreshing(boolean refresh);

    void showPageLoading();

    void resetList();

    void showAllLoaded();

    void hidePageLoading(boolean refresh);

    void loadNextPage();

    void showNotifications(List notifications, Map sectionHeaders);

    void setUnreadCount(long unreadCount);

    void showMarkAllRead();

    void hideMarkAllRead();

    void refreshItemAt(int position);

    void onNotificationsRead(ArrayList readIds);

    void openNotification(NotificationViewModel notification);

    void startRefreshing();

    void stopRefreshing();

    void reload();
}
