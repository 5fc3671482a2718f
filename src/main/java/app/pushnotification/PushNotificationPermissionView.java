/*
 * Presenter contract with one query: whether notification permission is granted.
 */
package app.pushnotification;

import app.presenter.Presenter;

public interface PushNotificationPermissionView extends Presenter {
  boolean isPermissionGranted();
}
