package com.talnero.helpdesk.app.di;

import profiledialog.ProfileDialogFragment;

/**
 * Gives the profile dialog the factory of its menu model.
 */
public interface ProfileDialogComponent {
    void inject(ProfileDialogFragment fragment);

    interface Factory {
        ProfileDialogComponent create();
    }
}
