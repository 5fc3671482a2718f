package contract;

import app.presenter.Presenter;

/**
 * The per-module notification settings presenter: what the user may see and the switch for each
 * notification type.
 */
public interface NotificationSettingsContract extends Presenter {
    boolean isAgentUser();

    boolean isESMEnabled();

    boolean isChangeFeatureEnabled();

    void onNavigateBack();

    void onNotificationToggled(String name, boolean enabled);
}
