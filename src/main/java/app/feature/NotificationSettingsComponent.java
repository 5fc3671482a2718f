/*
 * Injects NotificationSettingsActivity; it is created by a factory that takes no arguments.
 */
package app.feature;

import com.talnero.helpdesk.ui.user.settings.activity.NotificationSettingsActivity;

public interface NotificationSettingsComponent {
    void inject(NotificationSettingsActivity activity);

    interface Factory {
        NotificationSettingsComponent create();
    }
}
