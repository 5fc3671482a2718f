package app.settings;

import com.talnero.helpdesk.ui.user.settings.activity.SettingsDetailActivity;

/**
 * The settings screen's component; the user graph creates it for SettingsDetailActivity.
 */
public interface SettingsComponent {
    void inject(SettingsDetailActivity activity);

    interface Factory {
        SettingsComponent create();
    }
}
