package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.user.settings.activity.SupportActivity;

/**
 * Gives the support screen its presenter.
 */
public interface SupportComponent {
    void inject(SupportActivity activity);

    interface Factory {
        SupportComponent create();
    }
}
