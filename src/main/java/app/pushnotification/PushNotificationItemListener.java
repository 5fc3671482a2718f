package app.pushnotification;

import java.util.ArrayList;

import app.presenter.Presenter;

/**
 * Push callbacks for GcmPushNotificationReceiver: registration, unregistration, and clicks and
 * dismissals of a shown notification (the ids, the account and the random notification id).
 */
public interface PushNotificationItemListener extends Presenter {
  void onUnregistrationSuccessful();

  void registerToken(String registrationKey, boolean isUpdateToken);

  void onPushNotificationItemClicked(ArrayList items, String id, int position);

  void onPushNotificationItemDismissed(String id, int position);

  void unregister();
}
