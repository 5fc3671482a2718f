package app.account;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.notification.NotificationViewModel;
import app.presenter.ErrorView;

/**
 * View side of NotificationListPresenter, which casts its attached view to this type.
 */
public interface AccountView extends ErrorView {

    String getAccountId();

    void showTitle(String accountId);

    void setNotificationsEnabled(boolean refresh);

    void showEmptyState();

    void showDeleteDialog();

    void refresh();

    void setLoading(boolean refresh);

    void showSavedMessage();

    void showSettings(List notifications, Map sectionHeaders);

    void setLastSync(long unreadCount);

    void clearFields();

    void showError();

    void showCount(int position);

    void showSections(ArrayList readIds);

    void showItem(NotificationViewModel notification);

    void navigateBack();

    void showRetry();

    void showConfirmation();
}
