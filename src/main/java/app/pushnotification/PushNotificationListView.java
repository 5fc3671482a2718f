/*
 * Presenter contract for the notification list. It covers loading, inserting at a position,
 * marking entries viewed or all read, deleting them from the device and restoring the selection.
 */
package app.pushnotification;

import java.util.ArrayList;
import java.util.LinkedList;

import app.presenter.Presenter;

public interface PushNotificationListView extends Presenter {
  void deleteNotificationsFromDevice(String id, ArrayList notifications);

  void loadNotifications(boolean refresh, boolean first, boolean second);

  void restoreSelection();

  void insertNotificationsAt(int position, LinkedList notifications);

  void markAllAsRead();

  void onNotificationViewed(int position);
}
