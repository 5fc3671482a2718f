package app.pushnotification;

import java.util.ArrayList;

import app.presenter.Presenter;

/**
 * Row callbacks for notifications. Clicks and dismissals pass both the id and the list position.
 */
public interface PushNotificationItemListener extends Presenter {
  void onClearAllClicked();

  void onPushNotificationItemRead(String id, boolean read);

  void onPushNotificationItemClicked(ArrayList items, String id, int position);

  void onPushNotificationItemDismissed(String id, int position);

  void onRefresh();
}
