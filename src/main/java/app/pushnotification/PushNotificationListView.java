package app.pushnotification;

import java.util.ArrayList;
import java.util.LinkedList;

import app.presenter.Presenter;

/**
 * Presenter contract for push notifications. Loaded results arrive as a LinkedList with a count,
 * while openNotifications takes an ArrayList.
 */
public interface PushNotificationListView extends Presenter {
  void openNotifications(String id, ArrayList notifications);

  void updateFilters(boolean first, boolean second, boolean third);

  void loadNotifications();

  void onNotificationsLoaded(int count, LinkedList notifications);

  void clearNotifications();

  void removeNotification(int position);
}
