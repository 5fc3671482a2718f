package app.notification;

import java.util.List;

/**
 * One page of the notification list: its items, the account's unread count and the cursor of the
 * next page.
 */
public class NotificationPage {
    private final List<NotificationViewModel> notifications;
    private final long unreadCount;
    private final String nextPageCursor;

    public NotificationPage(List<NotificationViewModel> notifications, long unreadCount, String nextPageCursor) {
        this.notifications = notifications;
        this.unreadCount = unreadCount;
        this.nextPageCursor = nextPageCursor;
    }

    public List<NotificationViewModel> getNotifications() {
        return notifications;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public String getNextPageCursor() {
        return nextPageCursor;
    }
}
