/*
 * Static helpers assign an AppShortcutPublisher and a NavigationView presenter into
 * LoginSsoActivity's package-private fields; onCreate uses the presenter right after injection.
 */
package com.talnero.helpdesk.ui.login.activity;

import app.user.navigation.AppShortcutPublisher;
import ui.contract.NavigationView;

public abstract class LoginSsoActivityInjector {

    public static void injectShortcutPublisher(LoginSsoActivity loginSsoActivity, AppShortcutPublisher shortcutPublisher) {
        loginSsoActivity.shortcutPublisher = shortcutPublisher;
    }

    public static void injectPresenter(LoginSsoActivity loginSsoActivity, NavigationView presenter) {
        loginSsoActivity.presenter = presenter;
    }
}
