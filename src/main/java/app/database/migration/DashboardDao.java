/*
 * Declares the notification store's operations: synchronous insert, lookup and delete calls keyed
 * by account and notification id, and Single-returning reads for counts and unread lists. Rows
 * grouped under one notification share a random notification id, which getRandomNotificationId
 * looks up and which the grouped read and delete then take.
 */
package app.database.migration;

import java.util.List;

import app.model2.ArticleRecord;
import io.reactivex.Single;

/**
 * The received push notifications kept per account (table NotificationEntity), used by
 * NotificationInteractorImp to group, count and clear them.
 */
public interface DashboardDao {
    void insertNotification(ArticleRecord notification);

    ArticleRecord getNotificationById(String notificationId, String accountId);

    Integer getRandomNotificationId(boolean isApprovalNotification, boolean isOcsNotification, String moduleType, String moduleId, String accountId);

    Single<List<ArticleRecord>> getAllUnreadNotificationsForRandomId(int randomNotificationId);

    Single<Integer> getNotificationCountForAccount(String accountId);

    Single<Integer> getUnreadNotificationsCount();

    void deleteNotificationByRandomId(int randomNotificationId, String accountId);

    void deleteAllNotificationsForAccount(String accountId);

    void clearNotification(String accountId, String notificationId);
}
