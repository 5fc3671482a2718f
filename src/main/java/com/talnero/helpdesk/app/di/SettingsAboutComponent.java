package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.user.settings.activity.SettingsAboutUsScreen;

/**
 * Gives the about screen its presenter.
 */
public interface SettingsAboutComponent {
    void inject(SettingsAboutUsScreen activity);

    interface Factory {
        SettingsAboutComponent create();
    }
}
