/*
 * Presenter contract that checks whether it can handle a notification intent action and then
 * handles it, and that manages the disabled-notifications banner.
 */
package app.pushnotification;

import android.content.Intent;

import app.account.AccountDetailView;
import app.presenter.Presenter;

public interface PushNotificationSettingsView extends Presenter {
  boolean canShowPushNotificationDisabledBanner();

  boolean handleNotificationIntent(AccountDetailView accountDetailView, String action, Intent intent);

  boolean canHandle(String action);

  void onPushNotificationDisabledBannerDismissed();
}
