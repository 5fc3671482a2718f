/*
 * Injects the single sign-on login activity from a factory that takes no arguments.
 */
package com.talnero.helpdesk.app.di;

import com.talnero.helpdesk.ui.login.activity.LoginSsoActivity;

public interface LoginSsoComponent {
    void inject(LoginSsoActivity activity);

    interface Factory {
        LoginSsoComponent create();
    }
}
