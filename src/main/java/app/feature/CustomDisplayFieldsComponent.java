package app.feature;

import com.talnero.helpdesk.ui.user.settings.activity.SettingsCustomDisplayFieldsActivity;

/**
 * Gives the custom display fields screen its presenter.
 */
public interface CustomDisplayFieldsComponent {
    void inject(SettingsCustomDisplayFieldsActivity activity);

    interface Builder {
        CustomDisplayFieldsComponent build();
    }
}
