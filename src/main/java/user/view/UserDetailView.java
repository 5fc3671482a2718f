package user.view;

import app.presenter.AccountView;
import app.settings.NotificationSettings;

/**
 * Display callbacks only. showNotificationSettings hands over the notification settings to show.
 */
public interface UserDetailView extends AccountView {

    void showNotificationSettings(NotificationSettings notificationSettings);

    void showProgress();

    void showOkMessageDialog();

    void disableTodoNotifications();

    void finishScreen();

    void enableTodoNotifications();
}
