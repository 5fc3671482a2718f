package contract;

import android.net.Uri;

import app.presenter.Presenter;
import account.Option;

/**
 * The settings screen's presenter: theme, home page, ringtone and vibration, notifications,
 * delegate approvals, about, support and logout.
 */
public interface SettingsContract extends Presenter {
    void showThemeOptions();

    void showHomePageOptions();

    void onAboutUsClicked();

    void onHelpClicked();

    void onNavigateUp();

    void onHomePageSelected(Option option);

    void onThemeSelected(Option option);

    void onLogoutClicked();

    void onRingtoneSelected(Uri uri);

    void onVibrateToggled();

    void onDelegateApprovalsChanged();

    void onRingtoneClicked();

    void onNotificationsClicked();

    void loadSettings();

    void onDelegateApprovalTapped();
}
