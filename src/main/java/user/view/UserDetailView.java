package user.view;

import app.presenter.AccountView;
import app.settings.NotificationSettings;

/**
 * Display callbacks only. showRemark hands over the notification settings to show.
 */
public interface UserDetailView extends AccountView {

    void showRemark(NotificationSettings notificationSettings);

    void showHeader();

    void showFooter();

    void showTab();

    void finishScreen();

    void showRegistration();
}
