/*
 * Presenter contract for the push-notifications-disabled banner, and for switching accounts when a
 * notification carries an account id.
 */
package app.pushnotification;

import android.content.Intent;

import app.account.AccountDetailView;
import app.presenter.Presenter;

public interface PushNotificationDisabledView extends Presenter {
  boolean canShowPushNotificationDisabledBanner();

  void dismissPushNotificationDisabledBanner();

  boolean isAccountSwitchRequired(String accountId);

  boolean onAccountSwitchNotification(AccountDetailView view, String accountId, Intent srcIntent);
}
