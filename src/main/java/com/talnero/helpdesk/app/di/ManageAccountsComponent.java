/*
 * Injects the manage-accounts settings activity; create() takes nothing, so only graph-wide
 * bindings can reach it.
 */
package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.user.settings.activity.ManageAccountsActivity;

public interface ManageAccountsComponent {
    void inject(ManageAccountsActivity activity);

    interface Factory {
        ManageAccountsComponent create();
    }
}
