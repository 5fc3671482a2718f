package app.pushnotification;

import app.presenter.Presenter;

/**
 * Presenter-side contract for the disabled-notifications banner and for settings and permission
 * results.
 */
public interface PushNotificationDisabledView extends Presenter {
  boolean shouldShowDisabledBanner(boolean enabled);

  void onSettingsResult(int resultCode);

  void onPermissionRequested(int requestCode, String permission);
}
