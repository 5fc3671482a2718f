/*
 * Contract for an account settings screen on top of the base account view. It shows sections,
 * settings with custom field values, counts, notification items, dialogs, and loading, retry or
 * error states, and it can navigate back. getAccountId is its only member that returns a value.
 */
package app.account;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.notification.NotificationViewModel;
import app.presenter.AccountView;

public interface AccountSettingsView extends AccountView {

    void showSections(ArrayList sectionList);

    void showTitle(String title);

    void showEmptyState();

    void showCount(int count);

    void setLoading(boolean b);

    void showSettings(List settings, Map customFieldValues);

    void showSavedMessage();

    void setLastSync(long l);

    void showRetry();

    void clearFields();

    void showError();

    void showItem(NotificationViewModel notif);

    void refresh();

    void navigateBack();

    void showConfirmation();

    String getAccountId();

    void setNotificationsEnabled(boolean mute);

    void showDeleteDialog();
}
