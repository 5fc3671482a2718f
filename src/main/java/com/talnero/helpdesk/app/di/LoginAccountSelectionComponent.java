/*
 * Injects the account-selection login activity; its factory takes no arguments, so no per-screen
 * values reach the component.
 */
package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.login.activity.LoginAccountSelectionActivity;

public interface LoginAccountSelectionComponent {
    void inject(LoginAccountSelectionActivity activity);

    interface Factory {
        LoginAccountSelectionComponent create();
    }
}
