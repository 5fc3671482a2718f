/*
 * Static helpers write a shortcut publisher and a FormView presenter straight into
 * LoginCredentialsActivity's non-private fields, which compiles only because both classes share
 * this package.
 */
package com.talnero.helpdesk.ui.login.activity;

import app.user.navigation.AppShortcutPublisher;
import ui.contract.FormView;

public abstract class LoginCredentialsActivityInjector {

    public static void injectShortcutPublisher(LoginCredentialsActivity loginCredentialsActivity, AppShortcutPublisher shortcutPublisher) {
        loginCredentialsActivity.shortcutPublisher = shortcutPublisher;
    }

    public static void injectPresenter(LoginCredentialsActivity loginCredentialsActivity, FormView presenter) {
        loginCredentialsActivity.presenter = presenter;
    }
}
