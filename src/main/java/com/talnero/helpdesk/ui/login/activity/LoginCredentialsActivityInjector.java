package com.talnero.helpdesk.ui.login.activity;

import app.user.navigation.AppShortcutPublisher;
import ui.contract.FormView;

public abstract class LoginCredentialsActivityInjector {

    public static void injectProgressController(LoginCredentialsActivity loginCredentialsActivity, AppShortcutPublisher sessionManager) {
        loginCredentialsActivity.progressController = sessionManager;
    }

    public static void injectPresenter(LoginCredentialsActivity loginCredentialsActivity, FormView presenter) {
        loginCredentialsActivity.presenter = presenter;
    }
}
